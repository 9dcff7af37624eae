/*
 * Exposes the display name section of a guest JSON object through typed getters, each counted by
 * the invocation count aspect. The constructor pulls the nested displayName object out of the
 * guest once, and the getters then read fields from that cached object or, for the presence and
 * creation checks, from the guest itself. Each public getter builds a join point from a static
 * part prepared in the static initializer, packs the instance and join point into its own closure,
 * and hands it to the aspect. The matching static aroundBody method holds the actual read and gets
 * the instance back from the closure's state.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDDisplayNameConst;
import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIDDisplayName implements DIDDisplayNameConst {

    private static final String TAG = DIDDisplayName.class.getSimpleName();

    /**
     * Source guest object as given; it may be null, so each method that reads it directly checks
     * it first.
     */
    private final JSONObject guest;

    /**
     * Nested displayName object, read once at construction and never refreshed; null when the
     * guest is null, lacks the key, or holds a non-object value there.
     */
    private final JSONObject displayName;

    /**
     * Together these three keys form the path raw.result.details walked by getRawResultDetails.
     */
    private static final String RESULT_KEY = "result";

    private static final String DETAILS_KEY = "details";

    private static final String RAW_KEY = "raw";

    /**
     * Static join point descriptors, one per instrumented getter in declaration order; they stay
     * null until the static initializer fills them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;

    static {
        // Must follow the field declarations above: static initializers run in source order, so
        // putting this first would let their null initializers wipe the values it sets.
        ajc$preClinit();
    }

    protected DIDDisplayName(final JSONObject guest) {
        this.guest = guest;
        // Runs after guest is assigned because getDisplayNameJSON reads that field; swapping the
        // two lines would always leave displayName null.
        this.displayName = getDisplayNameJSON();
    }

    // Registers the static join point parts used by the invocation count aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDDisplayName.java", DIDDisplayName.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasDisplayName", "com.evtetec.id.android.DIDDisplayName", "", "", "", "boolean"), 41);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayNameEnabled", "com.evtetec.id.android.DIDDisplayName", "", "", "", "boolean"), 65);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "displayNameCreated", "com.evtetec.id.android.DIDDisplayName", "", "", "", "boolean"), 73);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDisplayName", "com.evtetec.id.android.DIDDisplayName", "", "", "", "java.lang.String"), 91);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getProposedDisplayName", "com.evtetec.id.android.DIDDisplayName", "", "", "",
                "java.lang.String"), 99);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getGenerationPrefix", "com.evtetec.id.android.DIDDisplayName", "", "", "", "java.lang.String"),
                107);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getProposedStatus", "com.evtetec.id.android.DIDDisplayName", "", "", "", "java.lang.String"),
                115);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getNamespace", "com.evtetec.id.android.DIDDisplayName", "", "", "", "java.lang.String"), 123);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getModeratedStatusDate", "com.evtetec.id.android.DIDDisplayName", "", "", "", "long"), 131);
    }

    /**
     * A present but non-object value, such as a string, a number or JSON null, makes getJSONObject
     * throw; that is logged and the method returns null.
     */
    protected JSONObject getDisplayNameJSON() {
        if (guest != null) {
            if (guest.has("displayName")) {
                try {
                    return guest.getJSONObject("displayName");
                } catch (JSONException e) {
                    DIDLogger.i(TAG, "Display name could not be read", e);
                }
            }
        }
        return null;
    }

    /**
     * Walks raw, then result, then details; a missing or mistyped key at any level throws
     * JSONException, which is logged and reported as null, just like a missing displayName object.
     * For example {"raw":{"result":{}}} yields null.
     */
    protected JSONArray getRawResultDetails() {
        if (displayName != null) {
            try {
                return displayName.getJSONObject(RAW_KEY)
                        .getJSONObject(RESULT_KEY)
                        .getJSONArray(DETAILS_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
                return null;
            }
        }
        return null;
    }

    /**
     * Checks only that the key exists in the guest, so it can be true while the cached displayName
     * is null, for example when the value is a plain string.
     */
    static final boolean hasDisplayName_aroundBody0(DIDDisplayName target, JoinPoint joinPoint) {
        return target.guest != null && target.guest.has("displayName");
    }

    /**
     * Returns true if the user has a display name
     *
     * @return boolean
     */
    @DIDInstrumented
    public boolean hasDisplayName() throws Throwable {
        // The instance serves as both the this and the target of the join point; the static part
        // identifies which method is running.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        // Slot order must match the casts in DIDDisplayName$AjcClosure1.run, instance at 0 and
        // join point at 1, or run fails with ClassCastException.
        Object[] state = {this, joinPoint};
        // The result is whatever the aspect returns, unboxed here, so the value comes from the
        // aroundBody method only if the aspect runs the closure.
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure1(state).linkClosureAndJoinPoint(69648)));
    }

    /**
     * Reads "enabled" from the cached displayName object; the guest itself is not consulted.
     */
    static final boolean displayNameEnabled_aroundBody2(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {
        return DIDUtils.getBoolean(target.displayName, "enabled");
    }

    /**
     * Returns true if the display name system is enabled
     *
     * @return boolean
     */
    @DIDInstrumented
    public boolean displayNameEnabled() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure3(state).linkClosureAndJoinPoint(69648)));
    }

    /**
     * Prefers a non-null "displayNameCreated" flag on the guest and falls back to the one inside
     * the displayName object; with no guest the answer is false.
     */
    static final boolean displayNameCreated_aroundBody4(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {

        if (target.guest != null) {
            try {
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case takes the fallback.
                if (!target.guest.isNull("displayNameCreated")) {
                    return target.guest.getBoolean("displayNameCreated");
                } else {
                    return DIDUtils.getBoolean(target.displayName, "displayNameCreated");
                }
            } catch (JSONException e) {
                // A guest value that getBoolean cannot read as a boolean, such as the number 1,
                // lands here and the method returns false.
                DIDLogger.logException(TAG, e);
            }
        }
        return false;
    }

    /**
     * Returns true if the user has created a display name
     *
     * @return boolean
     */
    @DIDInstrumented
    public boolean displayNameCreated() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return Conversions.booleanValue(aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure5(state).linkClosureAndJoinPoint(69648)));
    }

    /**
     * Like the other string getters below, this reads one key from the cached displayName object
     * through DIDUtils and never looks at the guest.
     */
    static final String getDisplayName_aroundBody6(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {
        return DIDUtils.getString(target.displayName, "displayName");
    }

    /**
     * Returns the displayed display name
     *
     * @return the displayed display name
     */
    @DIDInstrumented
    public String getDisplayName() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        // The cast is checked only at runtime; a non-string value returned by the aspect throws
        // ClassCastException here.
        return (String) aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure7(state).linkClosureAndJoinPoint(69648));
    }

    static final String getProposedDisplayName_aroundBody8(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {
        return DIDUtils.getString(target.displayName, "proposedDisplayName");
    }

    /**
     * Returns the proposed display name
     *
     * @return the proposed display name
     */
    @DIDInstrumented
    public String getProposedDisplayName() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        // Each getter pairs its own static part with its own closure class; ajc$tjp_4 and
        // DIDDisplayName$AjcClosure9 must stay in step with getProposedDisplayName_aroundBody8.
        return (String) aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure9(state).linkClosureAndJoinPoint(69648));
    }

    static final String getGenerationPrefix_aroundBody10(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {
        return DIDUtils.getString(target.displayName, "generationPrefix");
    }

    /**
     * Returns the generation prefix
     *
     * @return the generation prefix
     */
    @DIDInstrumented
    public String getGenerationPrefix() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure11(state).linkClosureAndJoinPoint(69648));
    }

    static final String getProposedStatus_aroundBody12(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {
        return DIDUtils.getString(target.displayName, "proposedStatus");
    }

    /**
     * Returns the status of the new proposed name
     *
     * @return the status of the new proposed name
     */
    @DIDInstrumented
    public String getProposedStatus() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure13(state).linkClosureAndJoinPoint(69648));
    }

    static final String getNamespace_aroundBody14(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {
        return DIDUtils.getString(target.displayName, "namespace");
    }

    /**
     * Returns the namespace specific to that user
     *
     * @return the namespace specific to that user
     */
    @DIDInstrumented
    public String getNamespace() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return (String) aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure15(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads the date as a string from the cached object and converts it with DIDUtils.toUnixTime,
     * so the accepted format is whatever that helper parses.
     */
    static final long getModeratedStatusDate_aroundBody16(DIDDisplayName target, JoinPoint joinPoint) throws Throwable {
        return DIDUtils.toUnixTime(DIDUtils.getString(target.displayName, "moderatedStatusDate"));
    }

    /**
     * Returns the date of the last moderation action as a Unix timestamp
     *
     * @return the Unix timestamp of the last moderation action
     */
    @DIDInstrumented
    public long getModeratedStatusDate() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
        Object[] state = {this, joinPoint};
        // The aspect hands back a boxed value, which Conversions.longValue turns into the
        // primitive long.
        return Conversions.longValue(aspect.weaveJoinPoint(new DIDDisplayName$AjcClosure17(state).linkClosureAndJoinPoint(69648)));
    }

}
