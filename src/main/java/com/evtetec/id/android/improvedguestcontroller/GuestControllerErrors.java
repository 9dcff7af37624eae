/*
 * Holds the errors array of a Guest Controller error object and answers lookups on it. The
 * constructor reads the array once and falls back to an empty array, so later methods never see a
 * null field. Each public method builds a join point and passes a closure to the invocation count
 * aspect. The closure then calls the matching static body with this instance.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.json.JSONArray;
import org.json.JSONObject;

@DIDInternalElement()
@Instrumented
public class GuestControllerErrors {
    /**
     * Static join points for the two instrumented methods, set by ajc$preClinit in the static
     * block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Never null after construction, so the static bodies can call length and optJSONObject
     * without checks.
     */
    private JSONArray backingJSON;

    static {
        ajc$preClinit();
    }

    /**
     * A missing errors key, a non-array value and a null argument all throw inside the try. For
     * example, new GuestControllerErrors(null) ends with an empty array instead of failing.
     */
    protected GuestControllerErrors(JSONObject backingJSON) {
        try {
            this.backingJSON = backingJSON.getJSONArray("errors");
        } catch (Exception e) {
            // Set up so we aren't returning null later.
            this.backingJSON = new JSONArray();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GuestControllerErrors.java", GuestControllerErrors.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFirstErrorMatchingCategory",
                "com.evtetec.id.android.improvedguestcontroller.GuestControllerErrors", "java.lang.String", "category",
                "", "org.json.JSONObject"), 28);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "toString", "com.evtetec.id.android.improvedguestcontroller.GuestControllerErrors", "", "", "",
                "java.lang.String"), 46);
    }

    @DIDInternalElement
    public JSONObject getFirstErrorMatchingCategory(String category) {
        // The body runs through the invocation count aspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, category);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, category, joinPoint};
            return (JSONObject) aspect.weaveJoinPoint(new GuestControllerErrors$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Scans in array order and returns the first element whose category equals the argument, so
     * later duplicates are never reached. Non-object elements are skipped, because optJSONObject
     * gives null for them. An element with no category reads as the empty string, so a search for
     * "" matches it. Returns null when nothing matches or the array is empty.
     */
    static final JSONObject getFirstErrorMatchingCategoryImpl(GuestControllerErrors errors, String category, JoinPoint joinPoint) {
        int i, l;

        // l holds the length so the array is measured once per call.
        for (i = 0, l = errors.backingJSON.length(); i < l; i++) {
            JSONObject error = errors.backingJSON.optJSONObject(i);
            // A null category throws NullPointerException as soon as the loop reaches an object
            // element.
            if (error != null && category.equals(error.optString("category"))) {
                return error;
            }
        }
        return null;
    }

    @DIDInternalElement
    @Override
    public String toString() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, joinPoint};
            return (String) aspect.weaveJoinPoint(new GuestControllerErrors$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Pretty-prints the array with a two-space indent through the New Relic JSONArray wrapper.
     */
    static final String toStringImpl(GuestControllerErrors errors, JoinPoint joinPoint) {
        // New Relic instrumented form of backingJSON.toString(2).
        try {
            JSONArray backingJSON = errors.backingJSON;
            return !(backingJSON instanceof JSONArray) ? backingJSON.toString(2)
                    : JSONArrayInstrumentation.toString(backingJSON, 2);
        } catch (Exception e) {
            // The JSONException that toString(int) can throw becomes an empty string, so toString
            // never throws for bad values.
            return "";
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
