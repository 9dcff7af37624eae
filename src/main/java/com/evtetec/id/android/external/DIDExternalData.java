/*
 * Holds data from an external source in two forms. Namespace, id, token and type are plain fields,
 * while personal attributes such as names, email and date of birth are entries in one JSONObject
 * profile. Subclasses must implement parseSocialData, and the protected setters and getters let
 * them read and fill the fields and the profile. The constructor and the public accessors do not
 * run their logic inline. Each one builds a JoinPoint, packs this and its arguments into a state
 * array and passes a closure to DIDInvocationCountAspect.weaveJoinPoint, and that closure calls
 * the matching static Body method. getLoginInput combines the plain fields and the email into a
 * new JSONObject.
 */
package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data provided from an external source
 */
@DIDInternalElement
@Instrumented
public abstract class DIDExternalData {

    /**
     * These are the key names used by getLoginInput for its output JSON. EMAIL_KEY and
     * ACCOUNT_NAME_KEY also serve as keys inside the profile object.
     */
    public static final String EXTERNAL_ID_KEY = "externalId";
    public static final String EXTERNAL_TOKEN_KEY = "externalToken";
    public static final String USER_PROFILE_KEY = "userProfile";
    public static final String OPTIONAL_CONFIGS_KEY = "optionalConfigs";
    public static final String NAMESPACE_KEY = "namespace";
    public static final String EXTERNAL_TYPE_KEY = "externalType";
    public static final String EXTERNAL_DISPLAY_NAME = "externalDisplayName";
    public static final String EMAIL_KEY = "email";
    public static final String ACCOUNT_NAME_KEY = "accountName";

    /**
     * The log tag used when JSON errors are logged. It is assigned in the static block right after
     * initJoinPoints.
     */
    private static final String TAG;

    /**
     * These four values are kept as fields rather than profile entries, so replacing the profile
     * through setProfileJSON or setProfileString leaves them as they were.
     */
    private String namespace;
    private String externalId;
    private String externalToken;
    private String externalType;
    /**
     * The profile can become null through setProfileJSON(null), so every profile helper checks for
     * null first.
     */
    private JSONObject profile;

    @DIDInternalElement
    public DIDExternalData() throws Throwable {
        // The profile is created inside initBody, which runs only when the closure passed to
        // weaveJoinPoint runs. setProfileData still recreates the profile if it is null, so later
        // writes do not fail.
        JoinPoint tjp0 = Factory.makeJP(initJoinPoint, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, tjp0};
        aspect.weaveJoinPoint(new DIDExternalData$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    static final void initBody(DIDExternalData this_, JoinPoint tjp0) {
        this_.profile = new JSONObject();
    }

    @DIDInternalElement
    public abstract void parseSocialData(Object data);

    @DIDInternalElement
    public void setExternalId(String value) throws Throwable {
        // The state array holds this, the value and tjp0 in the order
        // DIDExternalData$AjcClosure3.run casts them. Because the call is declared to throw
        // Throwable, callers have to catch or declare it.
        JoinPoint tjp0 = Factory.makeJP(setExternalIdJoinPoint, this, this, value);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, value, tjp0};
        aspect.weaveJoinPoint(new DIDExternalData$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }
    final static void setExternalIdBody(DIDExternalData this_, String value, JoinPoint tjp0) {
        this_.externalId = value;
    }

    @DIDInternalElement
    public void setExternalToken(String value) throws Throwable {
        JoinPoint tjp0 = Factory.makeJP(setExternalTokenJoinPoint, this, this, value);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, value, tjp0};
        aspect.weaveJoinPoint(new DIDExternalData$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    }
    final static void setExternalTokenBody(DIDExternalData this_, String value, JoinPoint tjp0) {
        this_.externalToken = value;
    }

    /**
     * externalType and namespace have no wrapper, so setting them creates no join point and
     * involves no aspect.
     */
    protected void setExternalType(String value) {
        externalType = value;
    }

    protected void setNamespace(String value) {
        namespace = value;
    }

    /**
     * Each profile setter below writes through setProfileData. A null value therefore leaves any
     * earlier value for that key in place instead of clearing it.
     */
    protected void setDateOfBirth(String value) {
        setProfileData("dateOfBirth", value);
    }

    /**
     * Replaces the whole profile, dropping every key set earlier. Passing null makes the profile
     * getters return null until setProfileData creates a fresh object.
     */
    protected void setProfileJSON(JSONObject json) {
        profile = json;
    }

    protected void setEmail(String value) {
        setProfileData(EMAIL_KEY, value);
    }

    protected void setFirstName(String value) {
        setProfileData("firstName", value);
    }

    protected void setLastName(String value) {
        setProfileData("lastName", value);
    }

    protected void setMiddleName(String value) {
        setProfileData("middleName", value);
    }

    protected void setSuffix(String value) {
        setProfileData("suffix", value);
    }

    protected void setDisplayName(String value) {
        setProfileData("displayName", value);
    }

    protected void setPrefix(String value) {
        setProfileData("prefix", value);
    }

    protected void setGender(String value) {
        setProfileData("gender", value);
    }

    protected void setLanguagePreference(String value) {
        setProfileData("languagePreference", value);
    }

    protected void setAccountName(String value) {
        setProfileData(ACCOUNT_NAME_KEY, value);
    }

    @DIDInternalElement
    public String getExternalToken() {
        // weaveJoinPoint can throw any Throwable, and the catch passes it on unchanged through
        // rethrow, so this getter needs no throws clause. The closure returns Object, which is why
        // the result is cast back to String.
        try {
            JoinPoint tjp0 = Factory.makeJP(getExternalTokenJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, tjp0};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    final static String getExternalTokenBody(DIDExternalData this_, JoinPoint tjp0) {
        return this_.externalToken;
    }

    /**
     * This getter is read directly without a join point, and getLoginInputBody calls it that way
     * to decide whether to add externalType.
     */
    public String getExternalType() {
        return externalType;
    }

    @DIDInternalElement
    public String getExternalId() {
        try {
            JoinPoint tjp0 = Factory.makeJP(getExternalIdJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, tjp0};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    final static String getExternalIdBody(DIDExternalData this_, JoinPoint tjp0) {
        return this_.externalId;
    }

    @DIDInternalElement
    public String getNamespace() {
        try {
            JoinPoint tjp0 = Factory.makeJP(getNamespaceJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, tjp0};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    final static String getNamespaceBody(DIDExternalData this_, JoinPoint tjp0) {
        return this_.namespace;
    }

    @DIDInternalElement
    public String getEmail() {
        try {
            JoinPoint tjp0 = Factory.makeJP(getEmailJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, tjp0};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    final static String getEmailBody(DIDExternalData this_, JoinPoint tjp0) {
        // Reads the email entry of the profile rather than a field. It returns null when the
        // profile is null or the key is absent or holds a JSON null.
        return this_.getProfileData(EMAIL_KEY);
    }

    protected String getFirstName() {
        return getProfileData("firstName");
    }

    protected String getLastName() {
        return getProfileData("lastName");
    }

    protected String getMiddleName() {
        return getProfileData("middleName");
    }

    protected String getSuffix() {
        return getProfileData("suffix");
    }

    @DIDInternalElement
    public String getDisplayName() {
        try {
            JoinPoint tjp0 = Factory.makeJP(getDisplayNameJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, tjp0};
            return (String) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure15(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    final static String getDisplayNameBody(DIDExternalData this_, JoinPoint tjp0) {
        return this_.getProfileData("displayName");
    }

    protected String getPrefix() {
        return getProfileData("prefix");
    }

    protected String getGender() {
        return getProfileData("gender");
    }

    protected String getDateOfBirth() {
        return getProfileData("dateOfBirth");
    }

    protected String getLanguagePreference() {
        return getProfileData("languagePreference");
    }

    protected String getAccountName() {
        return getProfileData(ACCOUNT_NAME_KEY);
    }

    /**
     * profile is declared as JSONObject, so a non-null profile always takes the
     * JSONObjectInstrumentation.toString branch. A null profile gives null.
     */
    protected String getProfileString() {
        if (null != profile) {
            return !(profile instanceof JSONObject) ? profile.toString() : JSONObjectInstrumentation.toString(profile);
        }
        return null;
    }

    @DIDInternalElement
    public JSONObject getProfileJSON() {
        try {
            JoinPoint tjp0 = Factory.makeJP(getProfileJSONJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, tjp0};
            return (JSONObject) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure17(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Returns the live profile object rather than a copy. Changes a caller makes to it are seen by
     * the profile getters afterwards.
     */
    final static JSONObject getProfileJSONBody(DIDExternalData this_, JoinPoint tjp0) {
        return this_.profile;
    }

    protected void setProfileString(String json) {
        // A null string is ignored and keeps the current profile.
        if (null != json) {
            try {
                JSONObject externalDataJSON = new JSONObject(json);
                setProfileJSON(externalDataJSON);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                setProfileJSON(new JSONObject());
            }
        }
    }

    protected void setProfileData(String key, String value) {

        // Lazy creation means put never runs on a null profile, even after setProfileJSON(null).
        if (null == profile) {
            profile = new JSONObject();
        }

        // A null key or value is skipped, so nothing is stored and nothing is removed.
        if (null != key && null != value) {
            try {
                profile.put(key, value);
            } catch (JSONException e) {
                // A failed put is only logged. The entry is left out and the caller gets no sign
                // of it.
                DIDLogger.logException(TAG, e);
            }

        }

    }

    /**
     * JSONObject.isNull is true both for an absent key and for an explicit JSON null, so either
     * case yields null here, as does a null profile.
     */
    private String getProfileData(String key) {

        if (null == profile || profile.isNull(key)) {
            return null;
        }

        try {
            return profile.getString(key);
        } catch (JSONException e) {
            // Any lookup failure is logged and turned into null, so callers only ever see a string
            // or null.
            DIDLogger.logException(TAG, e);
            return null;
        }

    }

    @DIDInternalElement
    public JSONObject getLoginInput() {
        try {
            JoinPoint tjp0 = Factory.makeJP(getLoginInputJoinPoint, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, tjp0};
            return (JSONObject) aspect.weaveJoinPoint(new DIDExternalData$AjcClosure19(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    final static JSONObject getLoginInputBody(DIDExternalData this_, JoinPoint tjp0) {
        // Builds a new object on every call, so callers can change the result without affecting
        // this instance.
        JSONObject loginInputJSON = new JSONObject();

        try {
            // Calls the public getters, so reading namespace, id, token and email each creates its
            // own join point. Namespace, id and token are always passed to put, while type and
            // email are added only when non-null. For example, with namespace "ns", id "42", token
            // "t", no type and no email, the result holds only namespace, externalId and
            // externalToken.
            loginInputJSON.put(NAMESPACE_KEY, this_.getNamespace());

            String externalType = this_.getExternalType();
            if (null != externalType) {
                loginInputJSON.put(EXTERNAL_TYPE_KEY, externalType);
            }

            loginInputJSON.put(EXTERNAL_ID_KEY, this_.getExternalId());
            loginInputJSON.put(EXTERNAL_TOKEN_KEY, this_.getExternalToken());


            String email = this_.getEmail();
            if (null != email) {
                loginInputJSON.put(EMAIL_KEY, email);
            }


        } catch (JSONException e) {
            // Any JSONException discards the partly built object, and the method returns null
            // instead.
            DIDLogger.logException(TAG, e);
            return null;
        }


        return loginInputJSON;
    }

    // Rethrows a throwable from the woven call without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable passes
        // through this unchecked cast unchanged. The RuntimeException return type only lets
        // callers write throw rethrow(...); the method itself never returns.
        throw (T) thrown;
    }

    /**
     * These static parts start as null, and these initializers run in text order before the static
     * block below calls initJoinPoints. That block must stay below them, or the parts would be
     * reset to null.
     */
    private static JoinPoint.StaticPart initJoinPoint = null;
    private static JoinPoint.StaticPart setExternalIdJoinPoint = null;
    private static JoinPoint.StaticPart setExternalTokenJoinPoint = null;
    private static JoinPoint.StaticPart getExternalTokenJoinPoint = null;
    private static JoinPoint.StaticPart getExternalIdJoinPoint = null;
    private static JoinPoint.StaticPart getNamespaceJoinPoint = null;
    private static JoinPoint.StaticPart getEmailJoinPoint = null;
    private static JoinPoint.StaticPart getDisplayNameJoinPoint = null;
    private static JoinPoint.StaticPart getProfileJSONJoinPoint = null;
    private static JoinPoint.StaticPart getLoginInputJoinPoint = null;

    private static void initJoinPoints() {
        // Builds one static part for each wrapped member: a constructor-execution part for the
        // constructor and method-execution parts for the rest. Each carries the member's declared
        // parameter types, parameter names and return type. Accessors without a wrapper, such as
        // getExternalType, get no static part.
        Factory factory = new Factory("DIDExternalData.java", DIDExternalData.class);
        initJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.external.DIDExternalData", "", "", ""), 46);
        setExternalIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExternalId", "com.evtetec.id.android.external.DIDExternalData", "java.lang.String", "value", "", "void"), 85);
        setExternalTokenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExternalToken", "com.evtetec.id.android.external.DIDExternalData", "java.lang.String", "value", "", "void"), 95);
        getNamespaceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNamespace", "com.evtetec.id.android.external.DIDExternalData", "", "", "", "java.lang.String"), 251);
        getExternalIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalId", "com.evtetec.id.android.external.DIDExternalData", "", "", "", "java.lang.String"), 266);
        getExternalTokenJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalToken", "com.evtetec.id.android.external.DIDExternalData", "", "", "", "java.lang.String"), 274);
        getEmailJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEmail", "com.evtetec.id.android.external.DIDExternalData", "", "", "", "java.lang.String"), 306);
        getDisplayNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayName", "com.evtetec.id.android.external.DIDExternalData", "", "", "", "java.lang.String"), 356);
        getProfileJSONJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProfileJSON", "com.evtetec.id.android.external.DIDExternalData", "", "", "", "org.json.JSONObject"), 381);
        getLoginInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoginInput", "com.evtetec.id.android.external.DIDExternalData", "", "", "", "org.json.JSONObject"), 399);
    }

    static {
        // Runs once when the class loads, before any constructor or wrapped call, so every makeJP
        // call finds its static part already set.
        initJoinPoints();
        TAG = DIDExternalData.class.getSimpleName();
    }
}
