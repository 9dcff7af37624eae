/*
 * Holds one typed guest address: a type value, a guid and seven string sub-properties, each of
 * which carries a name, a value and a hasChanged flag. From these it builds a JSON update that
 * holds only the changed parts. Each constructor and both overridden methods build a join point
 * from a static part and wrap their real body in an AspectJ closure. They pass that closure to
 * DIDInvocationCountAspect.weaveJoinPoint, and the closure then calls the matching static ...Body
 * method. hasChanges and getChangedJSON read the same seven hasChanged flags.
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
 * DIDGuestAddress is used to represent an address attribute to and from GUEST.
 */
public class DIDGuestAddress extends DIDGuestProfileProperty {
    /**
     * Static join point parts, one per instrumented constructor or method, set once by
     * ajc$preClinit and read by the matching Factory.makeJP call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    /**
     * Property name that the two-string constructor passes to the superclass; DIDGuestPhone's
     * constructor passes this same field.
     */
    protected static String TYPE = "type";
    /**
     * Sent as "addressGuid" in the change JSON. It is null when the address is built through the
     * single-string constructor, and org.json's put then leaves that key out.
     */
    public String addressGuid;
    /**
     * Both hasChanges and getChangedJSON dereference every sub-property with no null check, so
     * each of the seven must be non-null before either method is called.
     */
    public DIDGuestProfileStringProperty city;
    public DIDGuestProfileStringProperty country;
    public DIDGuestProfileStringProperty line1;
    public DIDGuestProfileStringProperty line2;
    public DIDGuestProfileStringProperty line3;
    public DIDGuestProfileStringProperty state;
    /**
     * Address type, checked to be non-null and non-empty by the two-string constructor, and sent
     * as "type" in the change JSON.
     */
    public String value;
    public DIDGuestProfileStringProperty zip;

    /**
     * Builds the five static parts from the constructor and method signatures so that later makeJP
     * calls have a descriptor to attach.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDGuestAddress.java", DIDGuestAddress.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestAddress", "java.lang.String", "typeOfAddress", ""), 35);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestAddress", "com.evtetec.id.android.DIDGuestAddress", "other", ""), 45);
        ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestAddress", "java.lang.String:java.lang.String", "typeOfAddress:addressGuid", ""), 67);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasChanges", "com.evtetec.id.android.DIDGuestAddress", "", "", "", "boolean"), 80);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChangedJSON", "com.evtetec.id.android.DIDGuestAddress", "", "", "java.lang.Exception", "org.json.JSONObject"), 104);
    }

    /**
     * Always writes addressGuid and type first. It then adds each sub-property, keyed by its own
     * name, only when its hasChanged flag is set, in the order line1, line2, line3, city, state,
     * zip, country. Example: if only zip changed, the result is {addressGuid, type, zip.name:
     * zip.value}. If two sub-properties share a name, the later put overwrites the earlier one.
     */
    static final JSONObject getChangedJSONBody8(DIDGuestAddress address, JoinPoint joinPoint) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("addressGuid", address.addressGuid);
        json.put("type", address.value);
        DIDGuestProfileStringProperty line1 = address.line1;
        if (line1.hasChanged) {
            json.put(line1.name, line1.value);
        }
        DIDGuestProfileStringProperty line2 = address.line2;
        if (line2.hasChanged) {
            json.put(line2.name, line2.value);
        }
        DIDGuestProfileStringProperty line3 = address.line3;
        if (line3.hasChanged) {
            json.put(line3.name, line3.value);
        }
        DIDGuestProfileStringProperty city = address.city;
        if (city.hasChanged) {
            json.put(city.name, city.value);
        }
        DIDGuestProfileStringProperty state = address.state;
        if (state.hasChanged) {
            json.put(state.name, state.value);
        }
        DIDGuestProfileStringProperty zip = address.zip;
        if (zip.hasChanged) {
            json.put(zip.name, zip.value);
        }
        DIDGuestProfileStringProperty country = address.country;
        if (country.hasChanged) {
            json.put(country.name, country.value);
        }
        return json;
    }

    /**
     * True once any of the seven flags is set; value and addressGuid are not considered. The ||
     * chain stops at the first set flag, so the fields after it are not read.
     */
    static final boolean hasChangesBody6(DIDGuestAddress address, JoinPoint joinPoint) {
        return address.line1.hasChanged || address.line2.hasChanged || address.line3.hasChanged || address.city.hasChanged || address.state.hasChanged || address.zip.hasChanged || address.country.hasChanged;
    }

    /**
     * Empty because the delegated two-string constructor has already validated and stored the
     * type.
     */
    static final void initBody0(DIDGuestAddress address, String typeOfAddress, JoinPoint joinPoint) {
    }

    static final void initBody2(DIDGuestAddress address, DIDGuestAddress other, JoinPoint joinPoint) {
        // Superclass fields were already copied from other by the super call, so only this class's
        // fields are copied here.
        address.value = other.value;
        // The copy carries the source's guid, so its JSON targets the same address.
        address.addressGuid = other.addressGuid;
        // Each sub-property is a new object constructed from the source's, so the copy and the
        // source do not share these property objects.
        address.line1 = new DIDGuestProfileStringProperty(other.line1);
        address.line2 = new DIDGuestProfileStringProperty(other.line2);
        address.line3 = new DIDGuestProfileStringProperty(other.line3);
        address.city = new DIDGuestProfileStringProperty(other.city);
        address.state = new DIDGuestProfileStringProperty(other.state);
        address.zip = new DIDGuestProfileStringProperty(other.zip);
        address.country = new DIDGuestProfileStringProperty(other.country);
    }

    /**
     * A null or empty type throws InvalidParameterException before any field is set, while a null
     * guid is accepted and stored.
     */
    static final void initBody4(DIDGuestAddress address, String typeOfAddress, String addressGuid, JoinPoint joinPoint) {
        if (!DIDUtils.isNullOrEmpty(typeOfAddress)) {
            address.value = typeOfAddress;
            address.addressGuid = addressGuid;
            return;
        }
        throw new InvalidParameterException("Parameter 'typeValue' invalid");
    }

    @DIDInstrumented
    public DIDGuestAddress(String typeOfAddress) {
        // Delegation runs the two-string constructor in full first, including its own join point,
        // validation and superclass setup. This constructor's empty body then runs through its own
        // closure.
        this(typeOfAddress, null);
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, typeOfAddress);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, typeOfAddress, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestAddress$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.evtetec.id.android.DIDGuestProfileProperty
    @DIDInstrumented
    public JSONObject getChangedJSON() throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // The result is whatever weaveJoinPoint returns, cast to JSONObject; when the aspect
            // runs the closure, that is the map from getChangedJSONBody8.
            return (JSONObject) aspect.weaveJoinPoint(new DIDGuestAddress$AjcClosure9(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.evtetec.id.android.DIDGuestProfileProperty
    @DIDInstrumented
    public boolean hasChanges() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // Unboxes the aspect's Object result back to boolean; the closure boxed
            // hasChangesBody6's answer on the way out.
            return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDGuestAddress$AjcClosure7(args).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @DIDInstrumented
    public DIDGuestAddress(DIDGuestAddress other) {
        // Reads other's name, isRequired and editable for the superclass, so a null other throws
        // NullPointerException before the try block is reached.
        super(other.name, other.isRequired, other.editable);
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, other);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, other, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestAddress$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @DIDInstrumented
    public DIDGuestAddress(String typeOfAddress, String addressGuid) {
        // Every address built this way gets TYPE as its property name, is required, and uses the
        // shared IS_EDITABLE flag. A bad type is rejected only after this super call.
        super(TYPE, true, DIDGuestProfileProperty.IS_EDITABLE);
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, typeOfAddress, addressGuid);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, typeOfAddress, addressGuid, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestAddress$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable from the woven advice without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load so that every static part is set before any constructor or method
        // calls makeJP.
        ajc$preClinit();
    }
}
