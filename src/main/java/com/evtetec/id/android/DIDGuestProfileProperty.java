/*
 * Abstract base for one profile property, holding a name, a required flag, an editable marker
 * string and a change flag. Each public constructor and method packs its arguments and a join
 * point into a matching AjcClosure object and passes it to
 * DIDInvocationCountAspect.weaveJoinPoint. The closure then calls the static *_aroundBody method
 * that holds the real logic. The static join point descriptors are built once by ajc$preClinit in
 * the static initializer, before any constructor can run. Throwables coming back through the
 * aspect are rethrown unchanged by rethrow$.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.security.InvalidParameterException;

import org.json.JSONObject;

/*
Summary:
-Represents a single instance of a Profile property.
*/

abstract class DIDGuestProfileProperty {
    /**
     * Constructor
     *
     * @param name Property name.
     */
    @DIDInstrumented
    public DIDGuestProfileProperty(String name) {
        // Delegates with isRequired true and IS_EDITABLE, so all validation and field setup happen
        // in the three-argument constructor; this constructor's own body makes no further field
        // changes.
        this(name, true, IS_EDITABLE);
        try {
            // The state order (this, name, join point) must match the casts in AjcClosure1.run, or
            // they fail at run time.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDGuestProfileProperty$AjcClosure1(new Object[]{this, name, Factory.makeJP(ajc$tjp_0, this, this, name)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ always throws, so the throw keyword only satisfies the compiler; checked
            // throwables leave without being declared.
            throw rethrow$(thrown);
        }
    }

    @DIDInstrumented
    public DIDGuestProfileProperty(String name, boolean isRequired, String editable) {
        try {
            // isRequired is boxed because the state is an Object array; AjcClosure3 unboxes it at
            // index 2.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDGuestProfileProperty$AjcClosure3(new Object[]{this, name, Conversions.booleanObject(isRequired), editable, Factory.makeJP(ajc$tjp_1, this, this, new Object[]{name, Conversions.booleanObject(isRequired), editable})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Records the kind, modifiers, declaring type, parameter types and names, declared exceptions
     * and return type for the two constructors and three methods; the ajc$tjp fields stay null
     * until this runs.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDGuestProfileProperty.java", DIDGuestProfileProperty.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestProfileProperty", "java.lang.String", "name", ""), 28);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestProfileProperty", "java.lang.String:boolean:java.lang.String", "name:isRequired:editable", ""), 39);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEditable", "com.evtetec.id.android.DIDGuestProfileProperty", "", "", "", "boolean"), 56);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasChanges", "com.evtetec.id.android.DIDGuestProfileProperty", "", "", "", "boolean"), 65);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChangedJSON", "com.evtetec.id.android.DIDGuestProfileProperty", "", "", "java.lang.Exception", "org.json.JSONObject"), 76);
    }

    @DIDInstrumented
    public boolean hasChanges() {
        try {
            // weaveJoinPoint returns Object, so the boxed result from AjcClosure7 is unboxed here.
            return Conversions.booleanValue(DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDGuestProfileProperty$AjcClosure7(new Object[]{this, Factory.makeJP(ajc$tjp_3, this, this)}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @DIDInstrumented
    public boolean isEditable() {
        try {
            // Unboxes the Boolean that AjcClosure5 produced from isEditable_aroundBody4.
            return Conversions.booleanValue(DIDInvocationCountAspect.aspectOf().weaveJoinPoint(new DIDGuestProfileProperty$AjcClosure5(new Object[]{this, Factory.makeJP(ajc$tjp_2, this, this)}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @DIDInstrumented
    public JSONObject getChangedJSON() throws Exception {
        try {
            DIDGuestProfileProperty$AjcClosure9 ajcClosure9 = new DIDGuestProfileProperty$AjcClosure9(new Object[]{this, Factory.makeJP(ajc$tjp_4, this, this)});
            // The cast lets a null result through unchanged.
            return (JSONObject) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(ajcClosure9.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The fields are public but are only set by init$_aroundBody2, and only after validation.
     */
    public String name = null;
    public boolean isRequired = false;
    public String editable = null;
    /**
     * Reset to false at construction; subclasses such as DIDGuestProfileStringProperty set it to
     * true in their setters.
     */
    public boolean hasChanged = false;
    /**
     * Used as the editable marker by the one-argument constructor and as the reference value in
     * isEditable_aroundBody4.
     */
    protected static String IS_EDITABLE = "EDITABLE";
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        ajc$preClinit();
    }

    static final void init$_aroundBody0(DIDGuestProfileProperty property, String name, JoinPoint joinPoint) {
    }

    /**
     * Name is checked before editable, so when both are invalid the message names 'name'. Fields
     * are assigned only after both checks pass, so a failed construction sets none of them. For
     * example, ("email", false, "editable") passes, and isEditable later returns true.
     */
    static final void init$_aroundBody2(DIDGuestProfileProperty property, String name, boolean isRequired, String editable, JoinPoint joinPoint) {
        if (DIDUtils.isNullOrEmpty(name)) {
            throw new InvalidParameterException("Parameter 'name' invalid");
        } else if (DIDUtils.isNullOrEmpty(editable)) {
            throw new InvalidParameterException("Parameter 'editable' invalid");
        } else {
            property.name = name;
            property.isRequired = isRequired;
            property.editable = editable;
            property.hasChanged = false;
        }
    }

    static final boolean hasChanges_aroundBody6(DIDGuestProfileProperty property, JoinPoint joinPoint) {
        return false;
    }

    static final boolean isEditable_aroundBody4(DIDGuestProfileProperty property, JoinPoint joinPoint) {
        // Calling equalsIgnoreCase on the constant means a null editable gives false instead of an
        // exception; "Editable" gives true and "READONLY" gives false.
        return IS_EDITABLE.equalsIgnoreCase(property.editable);
    }

    static final JSONObject getChangedJSON_aroundBody8(DIDGuestProfileProperty property, JoinPoint joinPoint) {
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, and T is inferred as an unchecked type at the
        // call site, so any Throwable escapes without a throws clause.
        throw (T) thrown;
    }
}
