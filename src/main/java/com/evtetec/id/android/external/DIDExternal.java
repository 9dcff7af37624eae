/*
 * Abstract base for external data providers. Its constructor loads the adult compliance fields
 * from the shared config manager and reads from their "CREATE" section whether email, date of
 * birth and gender are required. Subclasses supply getExternalData, getRequestCode and
 * getExternalSDKVersion. Callers inject the callback and context through setters. The availability
 * checks and lifecycle hooks have defaults (true, null, or empty bodies) for subclasses to
 * override.
 */
package com.evtetec.id.android.external;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.constants.DIDAgeBand;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
public abstract class DIDExternal {

    protected static final String NAMESPACE_PREFIX = "AM-";
    private final static String TAG = DIDExternal.class.getSimpleName();

    /**
     * Stays null until setContext is called.
     */
    protected Context mContext;

    // Populated via setCallback(...)
    protected DIDExternalCallback mCallback;

    // Initialized via the constructor
    protected JSONObject complianceFields;
    protected boolean isEmailRequired;
    protected boolean isDateOfBirthRequired;
    protected boolean isGenderRequired;

    public DIDExternal() {
        try {
            // Any failure here leaves the constructor with the original throwable, unwrapped, so
            // the three flags below are never set.
            complianceFields = DIDLocalizationAndConfigManager.getInstance().getComplianceFields(DIDAgeBand.AgeBand.ADULT);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        // Each flag is false when the field or its boolean "required" entry is missing; with
        // {"CREATE":{"email":{"required":true}}} only isEmailRequired becomes true.
        isEmailRequired = isFieldRequiredInCompliance("email");
        isDateOfBirthRequired = isFieldRequiredInCompliance("dateOfBirth");
        isGenderRequired = isFieldRequiredInCompliance("gender");
    }

    @DIDInternalElement
    public abstract void getExternalData();

    @DIDInternalElement
    public abstract int getRequestCode();

    @DIDInternalElement
    public abstract String getExternalSDKVersion();

    @DIDInternalElement
    public void setCallback(DIDExternalCallback callback) {
        mCallback = callback;
    }

    @DIDInternalElement
    public void setContext(Context context) {
        mContext = context;
    }

    @DIDInternalElement
    public boolean check() {
        return true;
    }

    @DIDInternalElement
    public boolean isAvailable() {
        return true;
    }

    @DIDInternalElement
    public String getNamespace() {
        return null;
    }

    @DIDInternalElement
    public void logout() {
    }

    @DIDInternalElement
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @DIDInternalElement
    public void onStart() {

    }

    @DIDInternalElement
    public void onResume() {

    }

    @DIDInternalElement
    public void onPause() {

    }

    @DIDInternalElement
    public void onStop() {
    }

    @DIDInternalElement
        public void onSaveInstanceState(Bundle outState) {
    }

    @DIDInternalElement
    public void onDestroy() {
    }

    /**
     * Returns whether a specified field is required in the "compliance" section of the config,
     * that is the field is deemed 'required' in the 'create' section.
     * Defaults to false.
     *
     * @param field
     * @return is field required in create section of compliance section of config
     */
    protected boolean isFieldRequiredInCompliance(final String field) {
        if (complianceFields != null) {
            try {
                // Any missing key or non-boolean value along this chain throws JSONException,
                // which is turned into false below.
                return complianceFields.getJSONObject("CREATE").getJSONObject(field).getBoolean("required");
            } catch (JSONException e) {
                DIDLogger.i(TAG, "Field [" + field + "] not found in compliance data // " + e.getMessage());
                return false;
            }
        } else {
            // Reached only if the config manager returned null; the method then falls through and
            // returns false.
            DIDLogger.wtf(TAG, "The complianceFields is null");
        }

        return false;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so checked throwables pass through undeclared.
        // The RuntimeException return type lets callers write "throw rethrow(...)", so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
