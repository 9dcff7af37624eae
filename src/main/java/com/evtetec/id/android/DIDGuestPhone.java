/*
 * Holds one typed guest phone: a type value, a guid and three string sub-properties (number,
 * prefix and extension), and builds a JSON update holding only the changed sub-properties. Each
 * constructor and both overridden methods wrap their body in an AspectJ closure and pass it, with
 * a join point built from a static part, to DIDInvocationCountAspect.weaveJoinPoint. The closure
 * then calls the matching static ...Body method. hasChanges and getChangedJSON read the same three
 * hasChanged flags.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a guest's phone number attribute.
 */
public class DIDGuestPhone extends DIDGuestProfileProperty {
    /**
     * Static join point parts, one per instrumented constructor or method, set once by
     * ajc$preClinit before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    /**
     * Holds "type"; the constructor below passes DIDGuestAddress.TYPE, which holds the same
     * string.
     */
    protected static String TYPE = "type";
    /**
     * hasChanges and getChangedJSON dereference all three sub-properties with no null check, so
     * each must be non-null before those calls.
     */
    public DIDGuestProfileStringProperty extension;
    public DIDGuestProfileStringProperty number;
    /**
     * Sent as "phoneGuid"; it is null after the single-string constructor, and org.json's put then
     * leaves the key out.
     */
    public String phoneGuid;
    public DIDGuestProfileStringProperty prefix;
    /**
     * Phone type, checked to be non-null and non-empty by the two-string constructor, and sent as
     * "type".
     */
    public String value;

    /**
     * Builds the four static parts from the constructor and method signatures for the later makeJP
     * calls.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDGuestPhone.java", DIDGuestPhone.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestPhone", "java.lang.String", "typeOf", ""), 31);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestPhone", "java.lang.String:java.lang.String", "typeOf:guid", ""), 43);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasChanges", "com.evtetec.id.android.DIDGuestPhone", "", "", "", "boolean"), 55);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChangedJSON", "com.evtetec.id.android.DIDGuestPhone", "", "", "java.lang.Exception", "org.json.JSONObject"), 67);
    }

    /**
     * Always writes phoneGuid and type. It then adds number, prefix and extension in that order,
     * each keyed by its own name and only when its flag is set. Example: if only extension
     * changed, the result is {phoneGuid, type, extension.name: extension.value}.
     */
    static final JSONObject getChangedJSONBody6(DIDGuestPhone phone, JoinPoint joinPoint) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("phoneGuid", phone.phoneGuid);
        json.put("type", phone.value);
        DIDGuestProfileStringProperty number = phone.number;
        if (number.hasChanged) {
            json.put(number.name, number.value);
        }
        DIDGuestProfileStringProperty prefix = phone.prefix;
        if (prefix.hasChanged) {
            json.put(prefix.name, prefix.value);
        }
        DIDGuestProfileStringProperty extension = phone.extension;
        if (extension.hasChanged) {
            json.put(extension.name, extension.value);
        }
        return json;
    }

    /**
     * True as soon as one of the three flags is set; the type and guid are ignored, and the ||
     * chain stops at the first set flag.
     */
    static final boolean hasChangesBody4(DIDGuestPhone phone, JoinPoint joinPoint) {
        return phone.number.hasChanged || phone.prefix.hasChanged || phone.extension.hasChanged;
    }

    /**
     * Empty because the delegated two-string constructor already validated and stored the type.
     */
    static final void initBody0(DIDGuestPhone phone, String typeOf, JoinPoint joinPoint) {
    }

    static final void initBody2(DIDGuestPhone phone, String typeOf, String guid, JoinPoint joinPoint) {
        // Validation comes first, so a rejected type leaves value and phoneGuid unset; the guid
        // itself may be null.
        if (DIDUtils.isNullOrEmpty(typeOf)) {
            throw new InvalidParameterException("Parameter 'typeOf' invalid");
        }
        phone.value = typeOf;
        phone.phoneGuid = guid;
    }

    @DIDInstrumented
    public DIDGuestPhone(String typeOf) {
        // The two-string constructor runs in full first, with its own join point and validation,
        // and then this constructor's empty body runs through its own closure.
        this(typeOf, null);
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, typeOf);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, typeOf, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestPhone$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.evtetec.id.android.DIDGuestProfileProperty
    @DIDInstrumented
    public JSONObject getChangedJSON() throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // Casts whatever weaveJoinPoint returns to JSONObject; when the aspect runs the
            // closure, that is the map from getChangedJSONBody6.
            return (JSONObject) aspect.weaveJoinPoint(new DIDGuestPhone$AjcClosure7(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.evtetec.id.android.DIDGuestProfileProperty
    @DIDInstrumented
    public boolean hasChanges() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // Unboxes the aspect's Object result back to boolean, matching the boxing done in the
            // closure.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuestPhone$AjcClosure5(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @DIDInstrumented
    public DIDGuestPhone(String typeOf, String guid) {
        // Every phone gets the "type" property name, is required, and uses the shared IS_EDITABLE
        // flag; a bad type is rejected only after this super call.
        super(DIDGuestAddress.TYPE, true, DIDGuestProfileProperty.IS_EDITABLE);
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, typeOf, guid);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, typeOf, guid, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestPhone$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable from the woven advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load so the static parts exist before any constructor calls makeJP.
        ajc$preClinit();
    }
}
