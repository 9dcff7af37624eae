package com.evtetec.dtss.unid;

import android.text.TextUtils;

import com.evtetec.dtss.unid.UnauthenticatedId.VConsentState;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Use to identify the difference between two UnauthenticatedId objects.
 */
@Instrumented
public class PreviousUnauthenticatedId {
    private static final String TAG = "PrevUnauthenticatedId";
    private String unid;
    private String swid;
    private String vendorId;
    private boolean isLimitAdTracking;
    private boolean isLimitAdTrackingChanged;
    private VConsentState vconsent;

    /**
     * Configured in the static block below, which runs once at class load, before any toJson or
     * fromJson call.
     */
    static final GsonBuilder GSON_BUILDER = new GsonBuilder();

    static {
        GSON_BUILDER.registerTypeAdapter(PreviousUnauthenticatedId.class, new PreviousUnauthenticatedIdGsonSerializer());
        GSON_BUILDER.serializeNulls();
        GSON_BUILDER.setVersion(1.4);
    }

    /**
     * Empty diff: no ids set, both ad-tracking flags false, and vconsent UNKNOWN.
     */
    PreviousUnauthenticatedId() {
        this.isLimitAdTracking = false;
        this.unid = null;
        this.swid = null;
        this.vendorId = null;
        this.isLimitAdTrackingChanged = false;
        this.vconsent = VConsentState.UNKNOWN;
    }

    PreviousUnauthenticatedId(boolean isLimitAdTracking, boolean isLimitAdTrackingChanged, String unid, String swid) {
        this(isLimitAdTracking, isLimitAdTrackingChanged, unid, swid, null, VConsentState.UNKNOWN);
    }

    PreviousUnauthenticatedId(boolean isLimitAdTracking, boolean isLimitAdTrackingChanged, String unid, String swid, String vendorId) {
        this(isLimitAdTracking, isLimitAdTrackingChanged, unid, swid, vendorId, VConsentState.UNKNOWN);
    }

    PreviousUnauthenticatedId(boolean isLimitAdTracking, boolean isLimitAdTrackingChanged, String unid, String swid, VConsentState vconsent) {
        this(isLimitAdTracking, isLimitAdTrackingChanged, unid, swid, null, vconsent);
    }

    /**
     * vconsent is stored as given. equals, hashCode and toString all dereference it, so it must
     * not be null.
     */
    PreviousUnauthenticatedId(boolean isLimitAdTracking, boolean isLimitAdTrackingChanged, String unid, String swid, String vendorId, VConsentState vconsent) {
        this.unid = unid;
        this.swid = swid;
        this.vendorId = vendorId;
        this.isLimitAdTracking = isLimitAdTracking;
        this.isLimitAdTrackingChanged = isLimitAdTrackingChanged;
        this.vconsent = vconsent;
    }

    /**
     * diffUnknown compares currentId and nextId and returns a PreviousUnauthenticatedId object with all details
     * of changed values. The changed detail may be any of unid, swid, vendorId, limitAdTracking or vconsent.
     *
     * @param currentId Current UnauthenticatedId object
     * @param nextId    New UnauthenticatedId object
     * @return PreviousUnauthenticatedId object with details of the changes, or null if either is null or both are equal.
     */
    static PreviousUnauthenticatedId diffUnknown(UnauthenticatedId currentId, UnauthenticatedId nextId) {
        if (currentId == null || nextId == null) {
            return null;
        }

        if (currentId.equals(nextId)) {
            return null;
        }

        // A field is set only when it changed and the new value in nextId is non-empty. An id
        // cleared to null or empty stays null here, the same as an id that did not change. The
        // stored values come from nextId.
        PreviousUnauthenticatedId previousId = new PreviousUnauthenticatedId();

        if (!Util.compareIgnoreCase(currentId.getUnid(), nextId.getUnid())
                && !TextUtils.isEmpty(nextId.getUnid())) {
            previousId.setUnid(nextId.getUnid());
        }
        if (!Util.compareIgnoreCase(currentId.getSwid(), nextId.getSwid())
                && !TextUtils.isEmpty(nextId.getSwid())) {
            previousId.setSwid(nextId.getSwid());
        }
        if (!Util.compareIgnoreCase(currentId.getVendorId(), nextId.getVendorId())
                && !TextUtils.isEmpty(nextId.getVendorId())) {
            previousId.setVendorId(nextId.getVendorId());
        }
        if (currentId.getIsLimitAdTracking() != nextId.getIsLimitAdTracking()) {
            previousId.setLimitAdTracking(nextId.getIsLimitAdTracking());
            // setLimitAdTracking compares against the default false, so a change to false would
            // not be flagged. Setting the flag here marks changes in both directions.
            previousId.isLimitAdTrackingChanged = true;
        }
        if(currentId.getVConsent().getValue() != nextId.getVConsent().getValue()){
            previousId.setVConsent(nextId.getVConsent());
        }
        return previousId;
    }

    static PreviousUnauthenticatedId fromJson(String json) {
        // Returns null for empty input, for "{}" after Util.trimAll, or when parsing throws.
        // Callers must handle null.
        if (TextUtils.isEmpty(json) || (Util.trimAll(json).equals("{}"))) {
            return null;
        }

        PreviousUnauthenticatedId prevUnid = null;
        Gson gson = GSON_BUILDER.create();

        try {
            prevUnid = (!(gson instanceof Gson) ? gson.fromJson(json, PreviousUnauthenticatedId.class)
                    : GsonInstrumentation.fromJson(gson, json, PreviousUnauthenticatedId.class));
        } catch (Exception e) {
            String s = "Failed to deserialize PreviousUnauthenticatedId JSON[ " + json + "] via GSON error";
        }

        return prevUnid;
    }

    /**
     * @param obj Object for comparison
     * @return true if unid, swid, vendorId, vconsent and isLimitAdTrackingChanged are equal, and, when
     * isLimitAdTrackingChanged is set, limitAdTracking is equal too
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PreviousUnauthenticatedId)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        PreviousUnauthenticatedId rhs = (PreviousUnauthenticatedId) obj;

        // The three ids are compared ignoring case. limitAdTracking counts only when the changed
        // flag is set, so two diffs without an ad-tracking change are equal whatever value they
        // hold.
        return Util.compareIgnoreCase(this.unid, rhs.unid) && Util.compareIgnoreCase(this.swid, rhs.swid) && Util.compareIgnoreCase(this.vendorId, rhs.vendorId) &&
                this.vconsent.getValue() == rhs.vconsent.getValue() &&
                (this.isLimitAdTrackingChanged == rhs.isLimitAdTrackingChanged) &&
                (!this.isLimitAdTrackingChanged || this.isLimitAdTracking == rhs.isLimitAdTracking);
    }

    /**
     * @return boolean indicating if the getLimitAdTracking state was
     * changed between the current and previous instances of the PreviousUnauthenticatedId
     */
    public boolean getIsLimitAdTrackingChanged() {
        return isLimitAdTrackingChanged;
    }

    /**
     * @return boolean indicating if the device has limit ad tracking set to true
     */
    public boolean getLimitAdTracking() {
        return isLimitAdTracking;
    }

    /**
     * @return String containing the SWID or null
     */
    public String getSwid() {
        return swid;
    }

    /**
     * @return String containing the UNID or null
     */
    public String getUnid() {
        return unid;
    }

    /**
     * @return the VConsent {@link VConsentState}, unknown {@link VConsentState#UNKNOWN} by default
     */
    public VConsentState getVConsent() { return vconsent; }

    /**
     * @return String containing the VendorId or null
     */
    public String getVendorId() {
        return vendorId;
    }

    @Override
    public int hashCode() {
        // The total is 217 plus the field hashes and flag bits. With all ids null and both flags
        // false it is 217 + vconsent value.
        return 217 +
                (UnauthenticatedId.hashIgnoreCase(this.unid) +
                UnauthenticatedId.hashIgnoreCase(this.swid) +
                UnauthenticatedId.hashIgnoreCase(this.vendorId) +
                (this.isLimitAdTrackingChanged && this.isLimitAdTracking ? 1 : 0) +
                (this.isLimitAdTrackingChanged ? 1 : 0) +
                this.vconsent.getValue());
    }

    void setLimitAdTracking(boolean isLimitAdTracking) {
        // The changed flag compares with the current value, so repeating a value clears it. For
        // example, false to true sets the flag, then true to true resets it to false.
        this.isLimitAdTrackingChanged = (this.isLimitAdTracking != isLimitAdTracking);
        this.isLimitAdTracking = isLimitAdTracking;
    }

    void setSwid(String swid) {
        this.swid = swid;
    }

    void setUnid(String unid) {
        this.unid = unid;
    }

    void setVConsent(VConsentState vconsent) {
        this.vconsent = vconsent;
    }

    void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * @return String containing JSON representation of PreviousUnauthenticatedId instance.
     */
    String toJson() {
        Gson gson = GSON_BUILDER.create();
        return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }

    /**
     * @return String containing data of PreviousUnauthenticatedId object
     */
    @Override
    public String toString() {
        // LimitAdTracking prints as 1 or 0, the same encoding as the JSON.
        return "UNID: " + this.unid + "\n" +
                "SWID: " + this.swid + "\n" +
                "VendorId: " + this.vendorId + "\n" +
                "VConsent: " + this.vconsent.name() + "\n" +
                "LimitAdTracking: " + (this.isLimitAdTracking ? 1 : 0) + "\n" +
                "LimitAdTracking Changed: " + this.isLimitAdTrackingChanged;
    }
}
