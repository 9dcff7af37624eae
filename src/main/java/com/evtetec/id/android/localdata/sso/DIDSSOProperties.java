/*
 * Holds seven values, a long grant time and six strings, which are set through
 * SSOPropertiesBuilder and read back through getters. Each public method, and the constructor,
 * makes a JoinPoint from a static part prepared at class initialization. It packs the target, any
 * argument and the join point into an array, wraps that array in a matching closure and hands it
 * to DIDInvocationCountAspect. The closure's run then calls a static Body method that does the
 * actual read or write. A caller chains setters and calls build, whose body invokes the protected
 * constructor, and initBody then copies every builder field into the new instance.
 */
package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Every member runs through DIDInvocationCountAspect by way of its closure class.
@DIDInternalElement
public class DIDSSOProperties {
    /**
     * Each static part describes one join point once per class, and every call makes a fresh
     * JoinPoint from it with Factory.makeJP.
     */
    private static JoinPoint.StaticPart initialGrantTimeJoinPoint = null;
    private static JoinPoint.StaticPart refreshTokenJoinPoint = null;
    private static JoinPoint.StaticPart swidJoinPoint = null;
    private static JoinPoint.StaticPart ssoNamespaceJoinPoint = null;
    private static JoinPoint.StaticPart refreshTokenExpiresJoinPoint = null;
    private static JoinPoint.StaticPart ssoAppPackageNameJoinPoint = null;
    private static JoinPoint.StaticPart userDataJoinPoint = null;
    private static JoinPoint.StaticPart constructorJoinPoint = null;
    /**
     * Only initBody writes these instance values, during construction, and the getters only read
     * them; initialGrantTime stays 0 and the strings stay null when the builder never set them.
     */
    private long initialGrantTime;
    private String refreshToken;
    private String swid;
    private String ssoNamespace;
    private String refreshTokenExpires;
    private String ssoAppPackageName;
    private String userData;

    static {
        // This block runs after the null initializers above because Java runs static initializers
        // in textual order; if it were moved above those fields, they would reset every static
        // part to null and makeJP would then receive null.
        initJoinPoints();
    }

    /**
     * The constructor is protected, so in the shown code instances come from
     * SSOPropertiesBuilder.build. It assigns no fields itself; they are set only when the
     * closure's run calls initBody.
     */
    @DIDInternalElement
    protected DIDSSOProperties(SSOPropertiesBuilder builder) throws Throwable {
        // The builder is passed as the single argument, so the join point records it, with this
        // serving as both this and target.
        JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this, builder);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        // Order matters here. InitClosure casts slot 0 to the instance and slot 1 to the builder,
        // and linkClosureAndJoinPoint takes the last slot as the join point to link, so the join
        // point must stay last.
        Object[] args = {this, builder, joinPoint};
        // Any Throwable from the aspect leaves through the constructor's throws Throwable clause
        // rather than through rethrow$.
        aspect.weaveJoinPoint(new DIDSSOProperties$InitClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Builds the eight static parts from one Factory tied to the file name and this class. Each
     * signature's modifier string (as in java.lang.reflect.Modifier, "1" public and "4"
     * protected), name, declaring type and return type mirror the member it describes. Renaming a
     * getter or changing its return type therefore means changing the matching strings here.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DIDSSOProperties.java", DIDSSOProperties.class);
        // getInitialGrantTime is the only getter whose recorded return type is long; the other six
        // record java.lang.String.
        initialGrantTimeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getInitialGrantTime", "com.evtetec.id.android.localdata.sso.DIDSSOProperties", "", "", "",
                "long"), 23);
        refreshTokenJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRefreshToken", "com.evtetec.id.android.localdata.sso.DIDSSOProperties", "", "", "",
                "java.lang.String"), 28);
        swidJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSwid", "com.evtetec.id.android.localdata.sso.DIDSSOProperties", "", "", "",
                "java.lang.String"), 33);
        ssoNamespaceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSSONamespace", "com.evtetec.id.android.localdata.sso.DIDSSOProperties", "", "", "",
                "java.lang.String"), 38);
        refreshTokenExpiresJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRefreshTokenExpires", "com.evtetec.id.android.localdata.sso.DIDSSOProperties", "", "", "",
                "java.lang.String"), 43);
        ssoAppPackageNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSSOAppPackageName", "com.evtetec.id.android.localdata.sso.DIDSSOProperties", "", "", "",
                "java.lang.String"), 48);
        userDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUserData", "com.evtetec.id.android.localdata.sso.DIDSSOProperties", "", "", "",
                "java.lang.String"), 53);
        // The constructor part uses the kind "constructor-execution" and records one parameter,
        // the builder, whose type string is the binary name with $ for the nested class.
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("4", "com.evtetec.id.android.localdata.sso.DIDSSOProperties",
                "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder", "builder", ""), 59);
    }

    /**
     * In the shown code these Body methods are called only from the closures. Each reads one field
     * of the instance passed in, so a null properties argument would raise NullPointerException.
     */
    static final long getInitialGrantTimeBody(DIDSSOProperties properties, JoinPoint joinPoint) {
        return properties.initialGrantTime;
    }

    static final String getRefreshTokenExpiresBody(DIDSSOProperties properties, JoinPoint joinPoint) {
        return properties.refreshTokenExpires;
    }

    static final String getRefreshTokenBody(DIDSSOProperties properties, JoinPoint joinPoint) {
        return properties.refreshToken;
    }

    static final String getSsoAppPackageNameBody(DIDSSOProperties properties, JoinPoint joinPoint) {
        return properties.ssoAppPackageName;
    }

    static final String getSsoNamespaceBody(DIDSSOProperties properties, JoinPoint joinPoint) {
        return properties.ssoNamespace;
    }

    static final String getSwidBody(DIDSSOProperties properties, JoinPoint joinPoint) {
        return properties.swid;
    }

    static final String getUserDataBody(DIDSSOProperties properties, JoinPoint joinPoint) {
        return properties.userData;
    }

    /**
     * Copies all seven builder values in one pass, so the new instance is a snapshot: later setter
     * calls on the same builder leave it unchanged. The strings are shared references, which is
     * harmless because Java strings are immutable.
     */
    static final void initBody(DIDSSOProperties properties, SSOPropertiesBuilder builder, JoinPoint joinPoint) {
        properties.initialGrantTime = builder.initialGrantTime;
        properties.refreshToken = builder.refreshToken;
        properties.swid = builder.swid;
        properties.ssoNamespace = builder.ssoNamespace;
        properties.refreshTokenExpires = builder.refreshTokenExpires;
        properties.ssoAppPackageName = builder.ssoAppPackageName;
        properties.userData = builder.userData;
    }

    /**
     * The aspect's result comes back as Object and Conversions.longValue unboxes it; AspectJ's
     * Conversions turns a null result into 0 rather than throwing.
     */
    @DIDInternalElement
    public long getInitialGrantTime() {
        try {
            // Each call makes a new JoinPoint with this as both this and target and no arguments.
            JoinPoint joinPoint = Factory.makeJP(initialGrantTimeJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // Slot 0 must hold the instance for the closure's cast, and the join point must be
            // last for linkClosureAndJoinPoint.
            Object[] args = {this, joinPoint};
            return Conversions.longValue(aspect.weaveJoinPoint(new DIDSSOProperties$InitialGrantTimeClosure(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            // weaveJoinPoint may throw any Throwable, and rethrow$ passes it on unchanged, even a
            // checked one, although the getter declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Follows the same sequence as getInitialGrantTime, but the result is cast to String: a
     * non-String from the aspect would raise ClassCastException here, while null passes the cast.
     */
    @DIDInternalElement
    public String getRefreshToken() {
        try {
            JoinPoint joinPoint = Factory.makeJP(refreshTokenJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSSOProperties$RefreshTokenClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the expiry as the same String the builder received; nothing parses it or checks it
     * as a date on the way in or out.
     */
    @DIDInternalElement
    public String getRefreshTokenExpires() {
        try {
            JoinPoint joinPoint = Factory.makeJP(refreshTokenExpiresJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSSOProperties$RefreshTokenExpiresClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The signature records the name getSSOAppPackageName, matching this method, while its closure
     * and body use the SsoAppPackageName spelling.
     */
    @DIDInternalElement
    public String getSSOAppPackageName() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ssoAppPackageNameJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSSOProperties$SsoAppPackageNameClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Uses the outer class's ssoNamespaceJoinPoint; the builder declares its own field of the same
     * name, which hides this one inside SSOPropertiesBuilder.
     */
    @DIDInternalElement
    public String getSSONamespace() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ssoNamespaceJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSSOProperties$SsoNamespaceClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Like the other getters, each call allocates a JoinPoint, an args array and a closure before
     * the field is read.
     */
    @DIDInternalElement
    public String getSwid() {
        try {
            JoinPoint joinPoint = Factory.makeJP(swidJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSSOProperties$SwidClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns whatever string was given to the builder's userData; nothing here checks its format.
     */
    @DIDInternalElement
    public String getUserData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(userDataJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDSSOProperties$UserDataClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets a checked Throwable leave a method that declares none. The cast to T is erased, so the
     * original object is thrown as it is, not wrapped. The RuntimeException return type lets
     * callers write throw rethrow$(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Collects the seven values through chained setters. Each setter stores its argument as given,
     * with no null or format check, and returns this same builder, so a later call for the same
     * field overwrites the earlier one. Fields never set carry Java defaults, 0 and null, into the
     * built object.
     */
    @DIDInternalElement
    public static class SSOPropertiesBuilder {
        /**
         * These static parts hide the outer class's fields of the same names, and methods inside
         * this class use these ones.
         */
        private static JoinPoint.StaticPart initialGrantTimeJoinPoint = null;
        private static JoinPoint.StaticPart refreshTokenJoinPoint = null;
        private static JoinPoint.StaticPart swidJoinPoint = null;
        private static JoinPoint.StaticPart ssoNamespaceJoinPoint = null;
        private static JoinPoint.StaticPart refreshTokenExpiresJoinPoint = null;
        private static JoinPoint.StaticPart ssoAppPackageNameJoinPoint = null;
        private static JoinPoint.StaticPart userDataJoinPoint = null;
        private static JoinPoint.StaticPart buildJoinPoint = null;
        /**
         * initBody copies these values when build runs; build can be called repeatedly, and each
         * call gives a separate instance.
         */
        private long initialGrantTime;
        private String refreshToken;
        private String swid;
        private String ssoNamespace;
        private String refreshTokenExpires;
        private String ssoAppPackageName;
        private String userData;

        static {
            // The same ordering rule applies as in the outer class: this block follows the null
            // initializers above, so its assignments are the ones that stay.
            initJoinPoints();
        }

        /**
         * Each setter signature records the builder as the return type, plus its parameter type
         * and the parameter name the public method uses, such as time or jsonData, rather than the
         * field name. build records no parameters and records DIDSSOProperties as its return type.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("DIDSSOProperties.java", SSOPropertiesBuilder.class);
            initialGrantTimeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "initialGrantTime",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder", "long", "time", "",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder"), 80);
            refreshTokenJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "refreshToken",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder", "java.lang.String",
                    "refreshToken", "", "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder"),
                    86);
            swidJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "swid", "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder",
                    "java.lang.String", "swid", "",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder"), 92);
            ssoNamespaceJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "ssoNamespace",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder", "java.lang.String",
                    "ssoNamespace", "", "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder"),
                    98);
            // The recorded parameter name is refreshExpires, matching refreshTokenExpires(String
            // refreshExpires) below.
            refreshTokenExpiresJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "refreshTokenExpires",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder", "java.lang.String",
                    "refreshExpires", "", "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder"),
                    104);
            ssoAppPackageNameJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "ssoAppPackageName",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder", "java.lang.String",
                    "ssoAppPackageName", "",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder"), 110);
            userDataJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "userData", "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder",
                    "java.lang.String", "jsonData", "",
                    "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder"), 115);
            buildJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "build", "com.evtetec.id.android.localdata.sso.DIDSSOProperties$SSOPropertiesBuilder", "",
                    "", "", "com.evtetec.id.android.localdata.sso.DIDSSOProperties"), 121);
        }

        /**
         * Declares Throwable because the constructor does; such an exception reaches build through
         * the aspect, and rethrow$ passes it on unchanged.
         */
        static final DIDSSOProperties buildBody(SSOPropertiesBuilder builder, JoinPoint joinPoint) throws Throwable {
            return new DIDSSOProperties(builder);
        }

        /**
         * Each setter body assigns one field and returns the same builder, and the public setter
         * returns whatever the aspect gives back, cast to SSOPropertiesBuilder. Any long is
         * accepted, including 0 and negatives.
         */
        static final SSOPropertiesBuilder initialGrantTimeBody(SSOPropertiesBuilder builder,
                long initialGrantTime, JoinPoint joinPoint) {
            builder.initialGrantTime = initialGrantTime;
            return builder;
        }

        static final SSOPropertiesBuilder refreshTokenExpiresBody(SSOPropertiesBuilder builder,
                String refreshTokenExpires, JoinPoint joinPoint) {
            builder.refreshTokenExpires = refreshTokenExpires;
            return builder;
        }

        static final SSOPropertiesBuilder refreshTokenBody(SSOPropertiesBuilder builder, String refreshToken,
                JoinPoint joinPoint) {
            builder.refreshToken = refreshToken;
            return builder;
        }

        static final SSOPropertiesBuilder ssoAppPackageNameBody(SSOPropertiesBuilder builder,
                String ssoAppPackageName, JoinPoint joinPoint) {
            builder.ssoAppPackageName = ssoAppPackageName;
            return builder;
        }

        static final SSOPropertiesBuilder ssoNamespaceBody(SSOPropertiesBuilder builder, String ssoNamespace,
                JoinPoint joinPoint) {
            builder.ssoNamespace = ssoNamespace;
            return builder;
        }

        static final SSOPropertiesBuilder swidBody(SSOPropertiesBuilder builder, String swid, JoinPoint joinPoint) {
            builder.swid = swid;
            return builder;
        }

        static final SSOPropertiesBuilder userDataBody(SSOPropertiesBuilder builder, String userData, JoinPoint joinPoint) {
            builder.userData = userData;
            return builder;
        }

        /**
         * Each call builds a fresh DIDSSOProperties from the builder's current values. For
         * example, setting swid to "a" and building, then setting swid to "b" and building again,
         * yields two instances whose getSwid returns "a" and "b".
         */
        @DIDInternalElement
        public DIDSSOProperties build() {
            try {
                JoinPoint joinPoint = Factory.makeJP(buildJoinPoint, this, this);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                // The builder goes in slot 0 for BuildClosure's cast, and the join point goes last
                // for linkClosureAndJoinPoint.
                Object[] args = {this, joinPoint};
                return (DIDSSOProperties) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$BuildClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Conversions.longObject boxes the long twice, once as the join point's argument and once
         * for the closure state. The closure unboxes the copy in slot 1, so a time of 1000 is
         * boxed, unboxed back to 1000 and stored.
         */
        @DIDInternalElement
        public SSOPropertiesBuilder initialGrantTime(long time) {
            try {
                JoinPoint joinPoint = Factory.makeJP(initialGrantTimeJoinPoint, this, this, Conversions.longObject(time));
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, Conversions.longObject(time), joinPoint};
                return (SSOPropertiesBuilder) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$InitialGrantTimeClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Stores the token exactly as passed, null included, and the join point carries it as its
         * single argument.
         */
        @DIDInternalElement
        public SSOPropertiesBuilder refreshToken(String refreshToken) {
            try {
                JoinPoint joinPoint = Factory.makeJP(refreshTokenJoinPoint, this, this, refreshToken);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, refreshToken, joinPoint};
                return (SSOPropertiesBuilder) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$RefreshTokenClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Sets the expiry string, which is kept verbatim and read back only through
         * getRefreshTokenExpires.
         */
        @DIDInternalElement
        public SSOPropertiesBuilder refreshTokenExpires(String refreshExpires) {
            try {
                JoinPoint joinPoint = Factory.makeJP(refreshTokenExpiresJoinPoint, this, this, refreshExpires);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, refreshExpires, joinPoint};
                return (SSOPropertiesBuilder) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$RefreshTokenExpiresClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Every setter closure expects the args layout {builder, value, join point}: slot 0 cast
         * to the builder, slot 1 to String, and the last slot linked as the join point.
         */
        @DIDInternalElement
        public SSOPropertiesBuilder ssoAppPackageName(String ssoAppPackageName) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ssoAppPackageNameJoinPoint, this, this, ssoAppPackageName);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, ssoAppPackageName, joinPoint};
                return (SSOPropertiesBuilder) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$SsoAppPackageNameClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Calling this twice keeps only the second value, because the body overwrites the field.
         */
        @DIDInternalElement
        public SSOPropertiesBuilder ssoNamespace(String ssoNamespace) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ssoNamespaceJoinPoint, this, this, ssoNamespace);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, ssoNamespace, joinPoint};
                return (SSOPropertiesBuilder) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$SsoNamespaceClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Passing null clears any earlier swid, since the body assigns unconditionally.
         */
        @DIDInternalElement
        public SSOPropertiesBuilder swid(String swid) {
            try {
                JoinPoint joinPoint = Factory.makeJP(swidJoinPoint, this, this, swid);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, swid, joinPoint};
                return (SSOPropertiesBuilder) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$SwidClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * The argument jsonData lands in the userData field unchanged, and nothing here parses the
         * stored string.
         */
        @DIDInternalElement
        public SSOPropertiesBuilder userData(String jsonData) {
            try {
                JoinPoint joinPoint = Factory.makeJP(userDataJoinPoint, this, this, jsonData);
                DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
                Object[] args = {this, jsonData, joinPoint};
                return (SSOPropertiesBuilder) aspect.weaveJoinPoint(new DIDSSOProperties$SSOPropertiesBuilder$UserDataClosure(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * This is the same pass-through rethrow as the outer class's rethrow$, and calls to
         * rethrow$ inside this class resolve to this copy.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
