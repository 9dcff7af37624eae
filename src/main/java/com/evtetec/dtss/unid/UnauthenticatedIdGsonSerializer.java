package com.evtetec.dtss.unid;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Provides custom GSON serializer/de-serializer to be used when converting {@link UnauthenticatedId} to and from JSON.
 * Provides custom field names for the GSON object.
 */
class UnauthenticatedIdGsonSerializer implements JsonSerializer<UnauthenticatedId>, JsonDeserializer<UnauthenticatedId> {
    /** JSON field name that maps to: {@link UnauthenticatedId#clientId} */
    public static final String JSON_CLIENT_ID = "clientId";
    /** JSON field name that maps to: {@link UnauthenticatedId#swid} */
    public static final String JSON_SWID = "swid";
    /** JSON field name that maps to: {@link UnauthenticatedId#anonSwid} */
    public static final String JSON_ANON_SWID = "anon";
    /** JSON field name that maps to: {@link UnauthenticatedId#unid} */
    public static final String JSON_UNID = "unid";
    /** JSON field name that maps to: {@link UnauthenticatedId#appName} */
    public static final String JSON_APP = "app";
    /** JSON field name that maps to: {@link UnauthenticatedId#isLimitAdTracking} */
    public static final String JSON_LIMIT_AD = "limitAdTracking";
    /** JSON field name that maps to: {@link UnauthenticatedId#vendorId} */
    public static final String JSON_VENDOR_ID = "vendorId";
    /** JSON field name that maps to: {@link UnauthenticatedId#isExpiredTtl()} */
    public static final String JSON_EXPIRED = "expiredTTL";
    /** JSON field name that maps to: {@link UnauthenticatedId#prevUnknownId} */
    public static final String JSON_PREVIOUS = "previous";
    /** JSON field name that maps to: {@link DeviceDetails#sdkInt} */
    public static final String JSON_SDK = "sdk";
    /** JSON field name that maps to: {@link DeviceDetails#bootLoader} */
    public static final String JSON_BLOADER = "bootloader";
    /** JSON field name that maps to: {@link DeviceDetails#display} */
    public static final String JSON_DISPLAY = "display";
    /** JSON field name that maps to: {@link DeviceDetails#hardware} */
    public static final String JSON_HW = "hardware";
    /** JSON field name that maps to: {@link DeviceDetails#host} */
    public static final String JSON_HOST = "host";
    /** JSON field name that maps to: {@link DeviceDetails#id} */
    public static final String JSON_ID = "id";
    /** JSON field name that maps to: {@link DeviceDetails#manufacturer} */
    public static final String JSON_MFTR = "manufacturer";
    /** JSON field name that maps to: {@link DeviceDetails#product} */
    public static final String JSON_PRODUCT = "product";
    /** JSON field name that maps to: {@link DeviceDetails#serial} */
    public static final String JSON_SERIAL = "serial";
    /** JSON field name that maps to: {@link UnauthenticatedId#vconsent} */
    public static final String JSON_VCONSENT = "vconsent";
    /** JSON field name that maps to: {@link UnauthenticatedId#connectionType} */
    public static final String JSON_CONNECTION_TYPE = "connectionType";
    /** JSON field name that maps to the value specifying this is a debug field */
    public static final String JSON_DEBUG = "debug";
    /** JSON field name that maps to the unique installation id for the calling app
     * {@link UnauthenticatedId#unidInstallId} */
    public static final String JSON_UNID_INSTALL_ID = "unidInstallId";
    /** JSON field name that maps to the device's language-country string, see {@link Util#getLanguageCountry()} */
    public static final String JSON_COUNTRY = "langCountry";
    /** JSON field name that maps to the OneId SDK version */
    public static final String JSON_ONEID_SDK_VERSION = "oneIdSdkVersion";

    /**
     * Reads back the flat object that serialize writes. Flags travel as ints, so any non-zero
     * value reads as true.
     */
    @Override
    public UnauthenticatedId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jObj = json.getAsJsonObject();

        // app and clientId are read with no M guard. The optional string fields below fall back to
        // null when their M check fails.
        String app = jObj.get(JSON_APP).getAsString();
        String clientId = jObj.get(JSON_CLIENT_ID).getAsString();
        String unid = jObj.has(JSON_UNID) ? jObj.get(JSON_UNID).getAsString() : null;
        String swid = jObj.has(JSON_SWID) ? jObj.get(JSON_SWID).getAsString() : null;
        String anon_swid = jObj.has(JSON_ANON_SWID) ? jObj.get(JSON_ANON_SWID).getAsString() : null;
        String vendor_id = jObj.has(JSON_VENDOR_ID) ? jObj.get(JSON_VENDOR_ID).getAsString() : null;

        // When the M check fails, this falls back to the UNKNOWN state's numeric value, which
        // getState maps back to an enum when the id is built below.
        int vconsent = jObj.has(JSON_VCONSENT) ? jObj.get(JSON_VCONSENT).getAsInt() :
                UnauthenticatedId.VConsentState.UNKNOWN.getValue();
        // The short-circuit keeps limitAdTracking false when the M check fails, so J is read only
        // after the guard passes.
        boolean limitAdTracking = jObj.has(JSON_LIMIT_AD) && jObj.get(JSON_LIMIT_AD).getAsInt() != 0;
        // Unlike limitAdTracking, the expired flag is read without an M guard.
        boolean isExpired = jObj.get(JSON_EXPIRED).getAsInt() != 0;

        String serial = jObj.has(JSON_SERIAL) ? jObj.get(JSON_SERIAL).getAsString() : null;
        String connectionType = jObj.has(JSON_CONNECTION_TYPE) ? jObj.get(JSON_CONNECTION_TYPE).getAsString() : null;
        String installId = jObj.has(JSON_UNID_INSTALL_ID) ? jObj.get(JSON_UNID_INSTALL_ID).getAsString() : null;
        String oneIdSdkVer = jObj.has(JSON_ONEID_SDK_VERSION) ? jObj.get(JSON_ONEID_SDK_VERSION).getAsString() : null;

        // Device fields sit flat at the top level of the same object, not in a nested one. Only
        // serial is optional.
        DeviceDetails dd = new DeviceDetails();
        dd.setSdkInt(jObj.get(JSON_SDK).getAsInt());
        dd.setBootLoader(jObj.get(JSON_BLOADER).getAsString());
        dd.setDisplay(jObj.get(JSON_DISPLAY).getAsString());
        dd.setHardware(jObj.get(JSON_HW).getAsString());
        dd.setHost(jObj.get(JSON_HOST).getAsString());
        dd.setId(jObj.get(JSON_ID).getAsString());
        dd.setManufacturer(jObj.get(JSON_MFTR).getAsString());
        dd.setProduct(jObj.get(JSON_PRODUCT).getAsString());
        dd.setSerial(serial);

        PreviousUnauthenticatedId prevUnknownId = null;
        // previous is a nested value. Its text form goes to PreviousUnauthenticatedId.fromJson
        // instead of being decoded here, so that class's own format decides its shape.
        JsonElement prev = json.getAsJsonObject().get(JSON_PREVIOUS);
        if (prev != null) {
            prevUnknownId = PreviousUnauthenticatedId.fromJson(prev.toString());
        }

        // Anon SWID, ad tracking, expiry, device details and the previous id are not constructor
        // arguments, so they are set afterwards.
        UnauthenticatedId id = new UnauthenticatedId(clientId, unid, swid, vendor_id,
                UnauthenticatedId.VConsentState.getState(vconsent), app, installId, connectionType, oneIdSdkVer);
        id.setAnonSwid(anon_swid);
        id.setIsLimitAdTracking(limitAdTracking);
        id.setIsExpiredTtl(isExpired);
        id.setDeviceDetails(dd);
        id.setPreviousUnknownId(prevUnknownId);

        return id;
    }

    /**
     * Writes the flat key set that deserialize reads, with booleans as 1/0. debug and langCountry
     * are written but deserialize never reads them.
     */
    @Override
    public JsonElement serialize(UnauthenticatedId id, Type typeOfT, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();

        obj.addProperty(JSON_APP, id.getAppName());
        obj.addProperty(JSON_CLIENT_ID, id.getClientId());

        // langCountry is left out when the default locale has no three-letter language or country
        // code.
        final String langCountry = Util.getLanguageCountry();
        if (langCountry != null) {
            obj.addProperty(JSON_COUNTRY, langCountry);
        }

        // Booleans become 1 or 0, and deserialize treats any non-zero value as true.
        obj.addProperty(JSON_LIMIT_AD, (id.getIsLimitAdTracking() ? 1 : 0));
        obj.addProperty(JSON_DEBUG, (id.getIsDebug() ? 1 : 0));
        obj.addProperty(JSON_EXPIRED, (id.getIsExpiredTtl() ? 1 : 0));
        // vconsent is stored as its numeric value so that getState can map it back.
        obj.addProperty(JSON_VCONSENT, id.getVConsent().getValue());

        // Null ids are left out, so deserialize's M-guarded reads produce null for them again.
        if (id.getUnid() != null) {
            obj.addProperty(JSON_UNID, id.getUnid());
        }

        if (id.getSwid() != null) {
            obj.addProperty(JSON_SWID, id.getSwid());
        }

        if (id.getAnonSwid() != null) {
            obj.addProperty(JSON_ANON_SWID, id.getAnonSwid());
        }

        if (id.getVendorId() != null) {
            obj.addProperty(JSON_VENDOR_ID, id.getVendorId());
        }

        // Connection type and install id are written without a null check, unlike the ids above.
        obj.addProperty(JSON_CONNECTION_TYPE, id.getConnectionType());
        obj.addProperty(JSON_UNID_INSTALL_ID, id.getUnidInstallId());

        obj.addProperty(JSON_SDK, id.getDeviceDetails().getSdkInt());
        obj.addProperty(JSON_BLOADER, id.getDeviceDetails().getBootLoader());
        obj.addProperty(JSON_DISPLAY, id.getDeviceDetails().getDisplay());
        obj.addProperty(JSON_HW, id.getDeviceDetails().getHardware());
        obj.addProperty(JSON_HOST, id.getDeviceDetails().getHost());
        obj.addProperty(JSON_ID, id.getDeviceDetails().getId());
        obj.addProperty(JSON_MFTR, id.getDeviceDetails().getManufacturer());
        obj.addProperty(JSON_PRODUCT, id.getDeviceDetails().getProduct());
        if (id.getDeviceDetails() != null) {
            obj.addProperty(JSON_SERIAL, id.getDeviceDetails().getSerial());
        }

        if (id.getPrevUnknownId() != null) {
            // previous goes through PreviousUnauthenticatedId's own builder, which matches the
            // fromJson call deserialize uses for it.
            obj.add(JSON_PREVIOUS, PreviousUnauthenticatedId.GSON_BUILDER.create().toJsonTree(id.getPrevUnknownId()));
        }

        if (id.getOneIdSdkVersion() != null) {
            obj.addProperty(JSON_ONEID_SDK_VERSION, id.getOneIdSdkVersion());
        }

        return obj;
    }
}
