/*
 * Concrete profile property that holds a string value, trimmed when stored. It uses the same
 * pattern as its base: every public member sends a closure through
 * DIDInvocationCountAspect.weaveJoinPoint, and a static *_aroundBody method holds the logic. Both
 * constructors call the base constructor first, so the name and editable checks run before any
 * value is stored. getValue turns the literal text "null" into Java null. hasChanged compares a
 * trimmed candidate with the stored value, and setValue validates, trims, stores the value and
 * sets the inherited hasChanged flag.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.security.InvalidParameterException;

import org.json.JSONObject;

class DIDGuestProfileStringProperty extends DIDGuestProfileProperty {
    @DIDInstrumented
    public String getValue() throws Throwable {
        // getValue declares throws Throwable, so it has no rethrow$ wrapper, and anything from
        // weaveJoinPoint reaches the caller directly.
        DIDGuestProfileStringProperty$AjcClosure1 ajcClosure1 = new DIDGuestProfileStringProperty$AjcClosure1(new Object[]{this, Factory.makeJP(ajc$tjp_0, this, this)});
        return (String) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(ajcClosure1.linkClosureAndJoinPoint(69648));
    }

    @DIDInstrumented
    public boolean hasChanged(String newValue) throws Throwable {
        // As with getValue, the declared throws Throwable lets the aspect's throwables pass
        // through without rethrow$.
        DIDInvocationCountAspect aspectOf = DIDInvocationCountAspect.aspectOf();
        DIDGuestProfileStringProperty$AjcClosure3 ajcClosure3 = new DIDGuestProfileStringProperty$AjcClosure3(new Object[]{this, newValue, Factory.makeJP(ajc$tjp_1, this, this, newValue)});
        return Conversions.booleanValue(aspectOf.weaveJoinPoint(ajcClosure3.linkClosureAndJoinPoint(69648)));
    }

    @DIDInstrumented
    public void setValue(String v) {
        try {
            // setValue declares no checked exceptions, so rethrow$ is needed to let any Throwable
            // from the aspect through.
            DIDGuestProfileStringProperty$AjcClosure5 ajcClosure5 = new DIDGuestProfileStringProperty$AjcClosure5(new Object[]{this, v, Factory.makeJP(ajc$tjp_2, this, this, v)});
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(ajcClosure5.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @DIDInstrumented
    public DIDGuestProfileStringProperty(String value, String name, boolean isRequired, String isEditable){
        // The base constructor validates name and isEditable; an InvalidParameterException there
        // stops construction before the value is stored. Here isEditable is the editable marker
        // string, not a boolean.
        super(name, isRequired, isEditable);
        try {
            // The state order (this, value, name, boxed isRequired, isEditable, join point) must
            // match the indexes AjcClosure7.run reads.
            DIDGuestProfileStringProperty$AjcClosure7 ajcClosure7 = new DIDGuestProfileStringProperty$AjcClosure7(new Object[]{this, value, name, Conversions.booleanObject(isRequired), isEditable, Factory.makeJP(ajc$tjp_3, this, this, new Object[]{value, name, Conversions.booleanObject(isRequired), isEditable})});
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(ajcClosure7.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Copy Constructor
     *
     * @param other DIDGuestProfileStringProperty object to copy.
     */
    @DIDInstrumented
    public DIDGuestProfileStringProperty(DIDGuestProfileStringProperty other) {
        // A null other fails with a NullPointerException here, before anything else runs. The
        // copied name and editable pass base validation again, and hasChanged starts false because
        // it is not copied.
        super(other.name, other.isRequired, other.editable);
        try {
            DIDGuestProfileStringProperty$AjcClosure9 ajcClosure9 = new DIDGuestProfileStringProperty$AjcClosure9(new Object[]{this, other, Factory.makeJP(ajc$tjp_4, this, this, other)});
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(ajcClosure9.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * property value
     */
    public String value = null;

    /**
     * Builds the descriptors for getValue, hasChanged, setValue and the two constructors once,
     * from the static initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDGuestProfileStringProperty.java", DIDGuestProfileStringProperty.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValue", "com.evtetec.id.android.DIDGuestProfileStringProperty", "", "", "", "java.lang.String"), 15);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasChanged", "com.evtetec.id.android.DIDGuestProfileStringProperty", "java.lang.String", "newValue", "", "boolean"), 25);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setValue", "com.evtetec.id.android.DIDGuestProfileStringProperty", "java.lang.String", "v", "", "void"), 44);
        ajc$tjp_3 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestProfileStringProperty", "java.lang.String:java.lang.String:boolean:java.lang.String", "value:name:isRequired:isEditable", ""), 59);
        ajc$tjp_4 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestProfileStringProperty", "com.evtetec.id.android.DIDGuestProfileStringProperty", "other", ""), 67);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        ajc$preClinit();
    }

    static final String getValue_aroundBody0(DIDGuestProfileStringProperty property, JoinPoint joinPoint) {
        // JSONObject.NULL.toString() is "null", so a value stored as that text reads back as Java
        // null. The check is case-sensitive, so "NULL" comes back unchanged, and a null value also
        // returns null.
        if (JSONObject.NULL.toString().equals(property.value)) {
            return null;
        }
        return property.value;
    }

    static final boolean hasChanged_aroundBody2(DIDGuestProfileStringProperty property, String newValue, JoinPoint joinPoint) {
        // A null or blank candidate counts as no change rather than a request to clear; for
        // example, "   " returns false.
        if (newValue == null || newValue.trim().length() == 0) {
            return false;
        }
        // The candidate is trimmed before comparing because stored values are trimmed. With value
        // "Ann", " Ann " gives false and "Anne" gives true, and the comparison is case-sensitive.
        if (newValue.trim().equals(property.value)) {
            return false;
        }
        return true;
    }

    static final void setValue_aroundBody4(DIDGuestProfileStringProperty property, String v, JoinPoint joinPoint) {
        // Null and blank values are rejected separately so that each message names the property; "
        // " trims to empty and takes the second branch.
        if (v == null) {
            throw new InvalidParameterException(String.format("Value of %s must be non-null", property.name));
        } else if (DIDUtils.isNullOrEmpty(v.trim())) {
            throw new InvalidParameterException(String.format("Value of %s must be non-null, non-blank", property.name));
        } else {
            // hasChanged becomes true even when the trimmed value equals the old one; for example,
            // setValue("Ann") over "Ann" still marks a change.
            property.value = v.trim();
            property.hasChanged = true;
        }
    }

    static final void init$_aroundBody6(DIDGuestProfileStringProperty property, String value, String name, boolean isRequired, String isEditable, JoinPoint joinPoint) {
        // A null value stays null. A non-null value is trimmed but not checked for blanks, so "  "
        // is stored as "", unlike in setValue.
        if (value != null) {
            property.value = value.trim();
        }
    }

    static final void init$_aroundBody8(DIDGuestProfileStringProperty property, DIDGuestProfileStringProperty other, JoinPoint joinPoint) {
        // Copies only the value reference; the other fields come from the base constructor and
        // hasChanged stays false.
        property.value = other.value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Works the same as the base class helper: the unchecked generic cast lets any Throwable
        // escape undeclared.
        throw (T) thrown;
    }
}
