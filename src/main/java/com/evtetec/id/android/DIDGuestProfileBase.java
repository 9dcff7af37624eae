package com.evtetec.id.android;

import android.text.TextUtils;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.security.InvalidParameterException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Base guest profile with the following fields:
 *
 * <ul>
 * <li>etag: String</li>
 * <li>swid: String</li>
 * <li>ageBand: DIDGuestProfileStringProperty</li>
 * <li>displayName: DIDGuestProfileStringProperty</li>
 * <li>firstName: DIDGuestProfileStringProperty</li>
 * <li>lastName: DIDGuestProfileStringProperty</li>
 * <li>gender: DIDGuestProfileStringProperty</li>
 * <li>middleName: DIDGuestProfileStringProperty</li>
 * <li>prefix: DIDGuestProfileStringProperty</li>
 * <li>suffix: DIDGuestProfileStringProperty</li>
 * <li>language: DIDGuestProfileStringProperty</li>
 * <li>pronunciation: DIDGuestProfileStringProperty</li>
 * <li>proposedDisplayName: DIDGuestProfileStringProperty</li>
 * <li>addresses: HashMap</li>
 * <li>phones: HashMap</li>
 * </ul>
 *
 */
public class DIDGuestProfileBase {

    // join points for the invocation counting aspect, set up in initJoinPoints()
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;

    private static String TAG = DIDGuestProfileBase.class.getSimpleName();

    // field names, keys by which we look up the JSONObject of each field
    protected static String PROPOSED_DISPLAYNAME = "proposedDisplayName";
    protected static String DISPLAYNAME = "displayName";
    protected static String NAME_FIRST = "firstName";
    protected static String NAME_LAST = "lastName";
    protected static String NAME_USER = "username";
    protected static String NAME_PREFIX = "prefix";
    protected static String NAME_PRONOUNCE = "pronunciationName";
    protected static String NAME_MIDDLE = "middleName";
    protected static String NAME_SUFFIX = "suffix";
    protected static String LANGUAGE = "languagePreference";
    protected static String REGION = "region";
    protected static String EMAIL = "email";
    protected static String GENDER = "gender";
    protected static String ADDRESSES = "addresses";
    protected static String PHONES = "phones";
    
    // keys common to the metadata of each of the above fields
    protected static String REQUIRED = "required";
    protected static String EDITABLE = "editable";
    protected static String DEFAULT = "DEFAULT";

    protected static String AGEBAND = "ageBand";

    protected static String ERROR_INVALID_PARAMETER = "Parameter must be non-null, non-blank";
    protected static String ERROR_FIELD_READONLY = "Field is read-only.";

    protected String etag;
    protected String swid;

    public DIDGuestProfileStringProperty ageBand;
    public DIDGuestProfileStringProperty displayName;
    public DIDGuestProfileStringProperty firstName;
    public DIDGuestProfileStringProperty lastName;
    public DIDGuestProfileStringProperty gender;
    public DIDGuestProfileStringProperty middleName;
    public DIDGuestProfileStringProperty prefix;
    public DIDGuestProfileStringProperty suffix;
    public DIDGuestProfileStringProperty language;
    public DIDGuestProfileStringProperty pronunciation;
    public DIDGuestProfileStringProperty proposedDisplayName;
    public HashMap<String, DIDGuestAddress> addresses;
    public HashMap<String, DIDGuestPhone> phones;

    /**
     * Create a new GuestProfile
     *
     * @param etag Unique identifier for a specific 'version' of this profile
     * @param swid Unique SWID identifier for the user
     */
    @DIDInstrumented
    public DIDGuestProfileBase(String etag, String swid) {
        // initBody does the checks on etag and swid, and it runs only through AjcClosure1. Keep
        // state in the order profile, etag, swid, join point, because AjcClosure1 reads it by
        // index.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, etag, swid);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, etag, swid, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever initBody throws reaches the caller with its type unchanged, for example
            // InvalidParameterException for a blank etag or swid.
            throw rethrow(thrown);
        }
    }

    /**
     * This is the etag for this profile.
     *
     * @return etag value
     */
    @DIDInstrumented
    public String getEtag() {
        try {
            // Each wrapper must use the join point that initJoinPoints built for its own method.
            // Here getEtag uses ajc$tjp_3.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set an etag
     * @param etag String that uniquely identifies a version of Guest data
     */
    @DIDInstrumented
    public void setEtag(String etag) {
        try {
            // setEtagBody checks the value. A rejected etag leaves the previous one in place.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, etag);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, etag, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This is the swid for this profile (the GUID of the user).
     *
     * @return swid string
     */
    @DIDInstrumented
    public String getSwid() {
        try {
            // No method in this class changes swid, so it keeps the value checked by the
            // constructor.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the ageband.
     *
     * @return age band
     */
    @DIDInstrumented
    public String getAgeBand() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set ageband - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setAgeBand(String value) throws Exception {
        try {
            // Both setter checks happen in setAgeBandBody. This wrapper only packs the value into
            // state for AjcClosure15.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure15(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // An IllegalAccessException for a read-only field passes through here as the same
            // exception, not wrapped.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Get display name
     *
     * @return display name
     */
    @DIDInstrumented
    public String getDisplayName() {
        try {
            // The join point indices do not follow the order of these methods. getDisplayName uses
            // ajc$tjp_20, so check initJoinPoints before renumbering.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure41(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set display name - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setDisplayName(String value) throws Exception {
        try {
            // The join point, closure and body must all belong to setDisplayName. Here they are
            // ajc$tjp_21, AjcClosure43 and setDisplayNameBody.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure43(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get first name
     *
     * @return first name
     */
    @DIDInstrumented
    public String getFirstName() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure49(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set first name - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setFirstName(String value) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_25, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure51(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get last name
     *
     * @return last name
     */
    @DIDInstrumented
    public String getLastName() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure53(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set last name - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setLastName(String value) throws Exception {
        try {
            // ajc$tjp_27 is the last join point set up in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure55(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get gender
     *
     * @return gender
     */
    @DIDInstrumented
    public String getGender() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure17(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set gender - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setGender(String value) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure19(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get middle name
     *
     * @return middle name
     */
    @DIDInstrumented
    public String getMiddleName() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure21(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set middle name - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setMiddleName(String value) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure23(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get prefix
     *
     * @return prefix
     */
    @DIDInstrumented
    public String getPrefix() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure25(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set prefix - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setPrefix(String value) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure27(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get suffix
     *
     * @return suffix
     */
    @DIDInstrumented
    public String getSuffix() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure29(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set suffix - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setSuffix(String value) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure31(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get language
     *
     * @return language
     */
    @DIDInstrumented
    public String getLanguage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure33(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set language - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setLanguage(String value) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure35(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get pronunciation
     *
     * @return pronunciation
     */
    @DIDInstrumented
    public String getPronunciation() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure37(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set pronunciation - throws IllegalAccessException if metadata shows it is read-only.
     * - throws InvalidParameterException if value is null or empty.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setPronunciation(String value) throws Exception {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure39(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get proposed display name
     *
     * @return proposed display name
     */
    @DIDInstrumented
    public String getProposedDisplayName() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure45(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Set proposedDisplayName - throws IllegalAccessException if metadata shows it is read-only.
     *
     * @param value to set
     * @throws IllegalAccessException   Field is not editable
     * @throws InvalidParameterException An attempt to set a field to a null or empty string
     */
    @DIDInstrumented
    public void setProposedDisplayName(String value) throws Exception {
        // Null and empty values are rejected here too, after the read-only check, as in the other
        // setters.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_23, this, this, value);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, value, joinPoint};
            aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure47(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get a map of addresses in the metadata.
     *
     * @return map of addresses
     */
    @DIDInstrumented
    public HashMap<String, DIDGuestAddress> getAddresses() {
        try {
            // The body returns the stored map itself, so callers can change this profile through
            // it.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (HashMap) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get a map of phones in the metadata.
     *
     * @return map of phones
     */
    @DIDInstrumented
    public HashMap<String, DIDGuestPhone> getPhones() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (HashMap) aspect.weaveJoinPoint(new DIDGuestProfileBase$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Get the editable value of the field of given name
     *
     * @param input     The input json from DIDMetadata
     * @param fieldName Field Name to check for isEditable
     * @return the field's editable value, or "NO" if the field is not in the metadata
     */
    protected String getIsEditable(JSONObject input, String fieldName) throws Exception {
        // Null input, or input with no keys, is rejected before any field lookup.
        if (input == null || input.length() <= 0) {
            throw new InvalidParameterException("Invalid Parameter 'input'");
        }

        // optJSONObject returns null when the key is absent and also when its value is not a JSON
        // object. Both cases give "NO".
        JSONObject jsonObject = input.optJSONObject(fieldName);
        if (jsonObject == null) {
            // The field was not found
            return "NO";
        } else {
            // Throws JSONException if the field's entry has no "editable" key.
            return jsonObject.getString(EDITABLE);
        }
    }

    /**
     * Check to see if the field of given name is required (true) or not (false)
     *
     * @param input     The input JSON from DIDMetadata
     * @param fieldName Field Name to check for isRequired
     * @return true if required, false if not or if the field is not in the metadata
     */
    protected boolean getIsRequired(JSONObject input, String fieldName) throws Exception {

        // The same input rule as getIsEditable: null or keyless metadata throws
        // InvalidParameterException.
        if (input == null || input.length() <= 0) {
            throw new InvalidParameterException("Invalid Parameter 'input'");
        }

        JSONObject jsonObject = input.optJSONObject(fieldName);
        if (jsonObject == null) {
            // The field was not found
            return false;
        } else {
            // Throws JSONException when "required" is missing or cannot be read as a boolean. A
            // field absent from the metadata has already returned false above.
            return jsonObject.getBoolean(REQUIRED);
        }
    }

    /**
     * etag is stored before swid is checked. A blank swid still makes construction fail with
     * InvalidParameterException.
     */
    static final void initBody(DIDGuestProfileBase ajc$this, String etag, String swid, JoinPoint ns) {
        if (DIDUtils.isNullOrEmpty(etag)) {
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
        }
        ajc$this.etag = etag;
        if (DIDUtils.isNullOrEmpty(swid)) {
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
        }
        ajc$this.swid = swid;
    }

    static final String getEtagBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.etag;
    }

    static final void setEtagBody(DIDGuestProfileBase ajc$this, String etag, JoinPoint ns) {
        // If this check throws, the stored etag is left unchanged.
        if (DIDUtils.isNullOrEmpty(etag)) {
            throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
        }
        ajc$this.etag = etag;
    }

    static final String getSwidBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.swid;
    }

    /**
     * Throws NullPointerException if ageBand was never assigned. Returns null if the property
     * holds no value.
     */
    static final String getAgeBandBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.ageBand.value;
    }

    static final void setAgeBandBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        // IllegalAccessException is checked and this method declares nothing, so the catch and
        // rethrow are what let it out unchanged.
        try {
            // The read-only check comes first. A read-only field therefore rejects even an empty
            // value with IllegalAccessException, not InvalidParameterException.
            if (!ajc$this.ageBand.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            // TextUtils.isEmpty is true only for null or length 0, so a value made only of spaces
            // is accepted.
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            // An equal value leaves hasChanged as it was. Nothing here resets hasChanged, so
            // setting a field from A to B and back to A still leaves it true.
            if (!value.equals(ajc$this.ageBand.value)) {
                ajc$this.ageBand.value = value;
                ajc$this.ageBand.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws NullPointerException if displayName was never assigned.
     */
    static final String getDisplayNameBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.displayName.value;
    }

    /**
     * The same rules as setAgeBandBody: the read-only check, then the empty check, then hasChanged
     * only on a real change.
     */
    static final void setDisplayNameBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.displayName.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.displayName.value)) {
                ajc$this.displayName.value = value;
                ajc$this.displayName.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getFirstNameBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.firstName.value;
    }

    /**
     * The same check order as setAgeBandBody. Keep the read-only test ahead of the empty test.
     */
    static final void setFirstNameBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.firstName.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.firstName.value)) {
                ajc$this.firstName.value = value;
                ajc$this.firstName.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getLastNameBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.lastName.value;
    }

    /**
     * The same rules as setAgeBandBody. An unchanged value does not touch hasChanged.
     */
    static final void setLastNameBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.lastName.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.lastName.value)) {
                ajc$this.lastName.value = value;
                ajc$this.lastName.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getGenderBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.gender.value;
    }

    /**
     * The same rules as setAgeBandBody. A read-only gender throws IllegalAccessException whatever
     * the value.
     */
    static final void setGenderBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.gender.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.gender.value)) {
                ajc$this.gender.value = value;
                ajc$this.gender.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getMiddleNameBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.middleName.value;
    }

    /**
     * The same rules as setAgeBandBody: null and empty are rejected, but spaces are accepted.
     */
    static final void setMiddleNameBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.middleName.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.middleName.value)) {
                ajc$this.middleName.value = value;
                ajc$this.middleName.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getPrefixBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.prefix.value;
    }

    /**
     * The same rules as setAgeBandBody.
     */
    static final void setPrefixBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.prefix.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.prefix.value)) {
                ajc$this.prefix.value = value;
                ajc$this.prefix.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getSuffixBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.suffix.value;
    }

    /**
     * The same rules as setAgeBandBody.
     */
    static final void setSuffixBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.suffix.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.suffix.value)) {
                ajc$this.suffix.value = value;
                ajc$this.suffix.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getLanguageBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.language.value;
    }

    /**
     * The same rules as setAgeBandBody. The language property must be assigned before this call.
     */
    static final void setLanguageBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.language.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.language.value)) {
                ajc$this.language.value = value;
                ajc$this.language.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getPronunciationBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.pronunciation.value;
    }

    /**
     * The same rules as setAgeBandBody.
     */
    static final void setPronunciationBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.pronunciation.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.pronunciation.value)) {
                ajc$this.pronunciation.value = value;
                ajc$this.pronunciation.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final String getProposedDisplayNameBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.proposedDisplayName.value;
    }

    /**
     * The same rules as setAgeBandBody, including the rejection of null and empty values.
     */
    static final void setProposedDisplayNameBody(DIDGuestProfileBase ajc$this, String value, JoinPoint ns) {
        try {
            if (!ajc$this.proposedDisplayName.isEditable()) {
                throw new IllegalAccessException(ERROR_FIELD_READONLY);
            }
            if (TextUtils.isEmpty(value)) {
                throw new InvalidParameterException(ERROR_INVALID_PARAMETER);
            }
            if (!value.equals(ajc$this.proposedDisplayName.value)) {
                ajc$this.proposedDisplayName.value = value;
                ajc$this.proposedDisplayName.hasChanged = true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The raw HashMap return type is cast back to the typed map by getAddresses.
     */
    static final HashMap getAddressesBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        // Returns the field itself, not a copy. It is null if never assigned.
        return ajc$this.addresses;
    }

    static final HashMap getPhonesBody(DIDGuestProfileBase ajc$this, JoinPoint ns) {
        return ajc$this.phones;
    }

    static {
        // A static initializer runs before any constructor or method, so every ajc$tjp_N field is
        // set before a wrapper passes it on.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each ajc$tjp_N must describe the method that uses it. A mismatch would report the wrong
        // method to the aspect.
        Factory factory = new Factory("DIDGuestProfileBase.java", DIDGuestProfileBase.class);
        // The type list and the name list must keep the constructor's parameter order: etag, then
        // swid.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String:java.lang.String", "etag:swid", ""), 52);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAddresses", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.util.HashMap"), 66);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPhones", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.util.HashMap"), 73);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEtag", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 80);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEtag", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "etag", "", "void"), 85);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSwid", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 96);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAgeBand", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 103);
        // Setters list java.lang.Exception as the declared exception, which matches their throws
        // clause.
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAgeBand", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 108);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGender", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 141);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGender", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 146);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMiddleName", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 162);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMiddleName", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 167);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrefix", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 183);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrefix", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 188);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSuffix", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 204);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSuffix", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 209);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLanguage", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 242);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLanguage", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 247);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPronunciation", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 263);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPronunciation", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 268);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisplayName", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 284);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDisplayName", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 289);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProposedDisplayName", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 305);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setProposedDisplayName", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 310);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFirstName", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 326);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFirstName", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 331);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastName", "com.evtetec.id.android.DIDGuestProfileBase", "", "", "", "java.lang.String"), 347);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLastName", "com.evtetec.id.android.DIDGuestProfileBase", "java.lang.String", "s", "java.lang.Exception", "void"), 352);
    }

    // Rethrows any throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and checked exceptions pass without a throws
        // clause. The RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
