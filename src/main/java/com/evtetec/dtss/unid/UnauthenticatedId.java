/*
 * Holds a device's identifiers together with app and device context, and converts them to and from
 * JSON through one shared GsonBuilder. That builder has a custom serializer registered, serializes
 * nulls and has version 1.9 set. The constructors chain down to the nine-argument form, and the
 * Context-based forms collect the app name, install id, connection type and SDK version through
 * Util. equals decides, for Session, whether a stored submission still matches the current one,
 * and hashCode is built to agree with it by hashing the id strings without regard to case.
 */
package com.evtetec.dtss.unid;

import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "CanBeFinal"})
@Instrumented
public class UnauthenticatedId {
    // Configured once in the static block; toJson and fromJson each create a fresh Gson from it.
    private static final GsonBuilder GSON_BUILDER = new GsonBuilder();
    private static final String TAG = "UnauthenticatedId";
    // Besides versioning Gson, its text form is what Session stores with, and checks against, the
    // persisted prefs.
    static final double GSON_VERSION = 1.9;

    private String clientId;
    private String unid;
    private String swid;
    private String anonSwid;
    private String vendorId;
    private String appName;
    private DeviceDetails deviceDetails;
    private String connectionType;
    private String unidInstallId;
    private String oneIdSdkVersion;
    private boolean isLimitAdTracking;
    private boolean isExpiredTtl;
    private VConsentState vconsent;
    private boolean isDebug;
    // Set only by Session when an unexpired stored id differs from the current one; null
    // otherwise.
    private PreviousUnauthenticatedId prevUnknownId;

    static {
        // The registered serializer controls how this class is written, and serializeNulls keeps
        // null fields in the output as explicit JSON nulls.
        GSON_BUILDER.registerTypeAdapter(UnauthenticatedId.class, new UnauthenticatedIdGsonSerializer());
        GSON_BUILDER.serializeNulls();
        GSON_BUILDER.setVersion(GSON_VERSION);
    }


    public String getAnonSwid() {
        return anonSwid;
    }

    public String getAppName() {
        return appName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    boolean getIsExpiredTtl() {
        return isExpiredTtl;
    }

    public boolean getIsLimitAdTracking() {
        return isLimitAdTracking;
    }

    public String getOneIdSdkVersion() {
        return oneIdSdkVersion;
    }

    PreviousUnauthenticatedId getPrevUnknownId() {
        return prevUnknownId;
    }

    public String getSwid() {
        return swid;
    }

    public String getUnid() {
        return unid;
    }

    public String getUnidInstallId() {
        return unidInstallId;
    }

    public VConsentState getVConsent() {
        return vconsent;
    }

    public String getVendorId() {
        return vendorId;
    }

    void setAnonSwid(String anonSwid) {
        this.anonSwid = anonSwid;
    }

    void setAppName(String appName) {
        this.appName = appName;
    }

    void setVendorId(String androidId) {
        this.vendorId = androidId;
    }

    void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    void setIsExpiredTtl(boolean expired) {
        this.isExpiredTtl = expired;
    }

    void setIsLimitAdTracking(boolean isLimitAdTracking) {
        this.isLimitAdTracking = isLimitAdTracking;
    }

    void setPreviousUnknownId(PreviousUnauthenticatedId prevUnknownId) {
        this.prevUnknownId = prevUnknownId;
    }

    void setSwid(String swid) {
        this.swid = swid;
    }

    void setUnid(String unid) {
        this.unid = unid;
    }

    void setUnidInstallId(String unidInstallId) {
        this.unidInstallId = unidInstallId;
    }

    void setVConsent(VConsentState vconsent) {
        this.vconsent = vconsent;
    }

    UnauthenticatedId() {
        // The consent state defaults to UNKNOWN so that equals, hashCode and toString, which all
        // dereference vconsent, work on an object built this way.
        this.vconsent = VConsentState.UNKNOWN;
    }

    UnauthenticatedId(Context context, String clientId, String unid, String swid) {
        this(context, clientId, unid, swid, null, VConsentState.UNKNOWN);
    }

    UnauthenticatedId(Context context, String clientId, String unid, String swid, String vendorId) {
        this(context, clientId, unid, swid, vendorId, VConsentState.UNKNOWN);
    }

    UnauthenticatedId(Context context, String clientId, String unid, String swid, VConsentState vconsent) {
        this(context, clientId, unid, swid, null, vconsent);
    }

    UnauthenticatedId(Context context, String clientId, String unid, String swid, String vendorId, VConsentState vconsent) {
        // Collects the app name, install id, network connection type and SDK version from the
        // Context at construction, so they reflect the device state at that moment.
        this(clientId, unid, swid, vendorId, vconsent, Util.getCallingAppName(context), Util.getUNIDInstallID(context), Util.getNetworkConnectionType(context), Util.getOneIdSdkVersion(context));
    }

    UnauthenticatedId(String clientId, String unid, String swid, String vendorId, VConsentState vconsent, String appName, String unidInstallId, String connectionType, String oneIdSdkVersion) {
        // clientId is the one field that is required; a null throws NullPointerException with this
        // message.
        Objects.requireNonNull(clientId, "ClientID cannot be null");
        // Captures whether a debugger is attached when the object is built, not when it is
        // serialized.
        isDebug = Debug.isDebuggerConnected();
        anonSwid =  null;
        prevUnknownId = null;
        isLimitAdTracking =  false;
        isExpiredTtl = false;
        this.clientId = clientId;
        this.unid = unid;
        this.swid = swid;
        this.vendorId = vendorId;
        this.vconsent = vconsent;
        this.deviceDetails = new DeviceDetails();
        this.appName = appName;
        this.unidInstallId = unidInstallId;
        this.connectionType = connectionType;
        this.oneIdSdkVersion = oneIdSdkVersion;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null before any field is read.
        if (!(obj instanceof UnauthenticatedId)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        boolean isEqual;
        UnauthenticatedId udid = (UnauthenticatedId) obj;
        // The string ids go through Util.compareIgnoreCase, connectionType and unidInstallId use
        // exact Objects.equals, and consent is compared by its numeric code; every term must
        // match.
        isEqual = Util.compareIgnoreCase(unid, udid.unid) &&
                Util.compareIgnoreCase(swid, udid.swid) &&
                Util.compareIgnoreCase(anonSwid, udid.anonSwid) &&
                Util.compareIgnoreCase(vendorId, udid.vendorId) &&
                Util.compareIgnoreCase(clientId, udid.clientId) &&
                Util.compareIgnoreCase(appName, udid.appName) &&
                isLimitAdTracking == udid.isLimitAdTracking &&
                isExpiredTtl == udid.isExpiredTtl &&
                vconsent.getValue() == udid.getVConsent().getValue() &&
                Objects.equals(deviceDetails, udid.deviceDetails) &&
                Objects.equals(connectionType, udid.connectionType) &&
                Objects.equals(unidInstallId, udid.unidInstallId) &&
                Util.compareIgnoreCase(oneIdSdkVersion, udid.oneIdSdkVersion);
        if (isEqual) {
            // Null-safe: two null previous ids count as equal, and a null on only one side makes
            // the objects unequal.
            isEqual = prevUnknownId == null ? udid.prevUnknownId == null : prevUnknownId.equals(udid.prevUnknownId);
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Sums the terms, so field order does not matter; deviceDetails is left out, which still
        // agrees with equals because equal objects give equal sums.
        int result = 7;
        result = result * 31 + hashIgnoreCase(unid) +
                hashIgnoreCase(swid) +
                hashIgnoreCase(anonSwid) +
                hashIgnoreCase(vendorId) +
                hashIgnoreCase(appName) +
                hashIgnoreCase(clientId) +
                (isLimitAdTracking ? 1 : 0) +
                (isExpiredTtl ? 1 : 0) +
                vconsent.getValue() +
                (prevUnknownId == null ? 0 : prevUnknownId.hashCode()) +
                (connectionType == null ? 0 : connectionType.hashCode()) +
                (unidInstallId == null ? 0 : unidInstallId.hashCode()) +
                hashIgnoreCase(oneIdSdkVersion);
        return result;
    }

    // Hashes like String.hashCode after folding each char through upper then lower case, so "A"
    // and "a" both give 97 and case variants hash alike; null gives 0.
    static int hashIgnoreCase(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    static UnauthenticatedId fromJson(String json) {
        // Null or empty input yields null without calling Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        UnauthenticatedId obj = null;
        Gson gson = GSON_BUILDER.create();
        try {
            obj = !(gson instanceof Gson) ? gson.fromJson(json, UnauthenticatedId.class) : GsonInstrumentation.fromJson(gson, json, UnauthenticatedId.class);
        } catch (Exception e) {
            // A parse failure is logged with the input and turned into a null result instead of an
            // exception.
            LogUtil.e(TAG, "Failed to deserialize UnknownID JSON[ " + json + "] via GSON error");
        }
        return obj;
    }

    String toJson() {
        // Serializes through a fresh Gson built from the shared configuration, so the custom
        // serializer and null output apply.
        Gson gson = GSON_BUILDER.create();
        return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UNID: ")
                .append(getUnid())
                .append("\nSWID: ")
                .append(getSwid())
                .append("\nAnonSWID: ")
                .append(getAnonSwid())
                .append("\nVendorId: ")
                .append(getVendorId())
                .append("\nClientId: ")
                .append(getClientId())
                .append("\nAppName: ")
                .append(getAppName())
                .append("\nLimitAdTracking: ")
                .append(getIsLimitAdTracking() ? 1 : 0)
                .append("\nVConsent: ")
                .append(vconsent.name())
                .append("\nExpiredTTL: ")
                .append(getIsExpiredTtl() ? 1 : 0)
                .append("\nDevice: ")
                .append(getDeviceDetails())
                .append("\nPrevUnknownId: ")
                .append(getPrevUnknownId())
                .append("connectionType: ")
                .append(getConnectionType())
                .append("unidInstallId: ")
                .append(getUnidInstallId())
                .append("oneIdSdkVersion: ")
                .append(getOneIdSdkVersion());

        return sb.toString();
    }

    // Consent states carry fixed numeric codes 0, 1 and 2, which equals and hashCode use in place
    // of the enum identity.
    public enum VConsentState {
        NO_EXPLICIT(0),
        YES_EXPLICIT(1),
        UNKNOWN(2);
        private final int vconsent;

        VConsentState(int vconsent) {
            this.vconsent = vconsent;
        }

        public int getValue() {
            return vconsent;
        }

        /**
         * Any code other than 0 or 1 maps to UNKNOWN; for example, getState(5) returns UNKNOWN.
         */
        public static VConsentState getState(int vconsent) {
            switch (vconsent) {
                case 0: {
                    return NO_EXPLICIT;
                }
                case 1: {
                    return YES_EXPLICIT;
                }
                default: {
                    return UNKNOWN;
                }
            }
        }
    }
}
