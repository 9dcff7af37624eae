package com.evtetec.dtss.unid;

import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.k;
import com.google.gson.n;
import com.google.gson.o;
import com.google.gson.r;
import com.google.gson.s;

import java.lang.reflect.Type;

/**
 * Provides custom GSON serializer/de-serializer to be used when converting {@link UnauthenticatedId} to and from JSON.
 * Provides custom field names for the GSON object.
 */
class UnauthenticatedIdGsonSerializer implements s<UnauthenticatedId>, j_2<UnauthenticatedId> {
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
    public UnauthenticatedId deserialize(k json, Type typeOfT, i_2 context)
            throws o {
        n jObj = json.i();

        // app and clientId are read with no M guard. The optional string fields below fall back to
        // null when their M check fails.
        String app = jObj.J(JSON_APP).m();
        String clientId = jObj.J(JSON_CLIENT_ID).m();
        String unid = jObj.M(JSON_UNID) ? jObj.J(JSON_UNID).m() : null;
        String swid = jObj.M(JSON_SWID) ? jObj.J(JSON_SWID).m() : null;
        String anon_swid = jObj.M(JSON_ANON_SWID) ? jObj.J(JSON_ANON_SWID).m() : null;
        String vendor_id = jObj.M(JSON_VENDOR_ID) ? jObj.J(JSON_VENDOR_ID).m() : null;

        // When the M check fails, this falls back to the UNKNOWN state's numeric value, which
        // getState maps back to an enum when the id is built below.
        int vconsent = jObj.M(JSON_VCONSENT) ? jObj.J(JSON_VCONSENT).e() :
                UnauthenticatedId.VConsentState.UNKNOWN.getValue();
        // The short-circuit keeps limitAdTracking false when the M check fails, so J is read only
        // after the guard passes.
        boolean limitAdTracking = jObj.M(JSON_LIMIT_AD) && jObj.J(JSON_LIMIT_AD).e() != 0;
        // Unlike limitAdTracking, the expired flag is read without an M guard.
        boolean isExpired = jObj.J(JSON_EXPIRED).e() != 0;

        String serial = jObj.M(JSON_SERIAL) ? jObj.J(JSON_SERIAL).m() : null;
        String connectionType = jObj.M(JSON_CONNECTION_TYPE) ? jObj.J(JSON_CONNECTION_TYPE).m() : null;
        String installId = jObj.M(JSON_UNID_INSTALL_ID) ? jObj.J(JSON_UNID_INSTALL_ID).m() : null;
        String oneIdSdkVer = jObj.M(JSON_ONEID_SDK_VERSION) ? jObj.J(JSON_ONEID_SDK_VERSION).m() : null;

        // Device fields sit flat at the top level of the same object, not in a nested one. Only
        // serial is optional.
        DeviceDetails dd = new DeviceDetails();
        dd.setSdkInt(jObj.J(JSON_SDK).e());
        dd.setBootLoader(jObj.J(JSON_BLOADER).m());
        dd.setDisplay(jObj.J(JSON_DISPLAY).m());
        dd.setHardware(jObj.J(JSON_HW).m());
        dd.setHost(jObj.J(JSON_HOST).m());
        dd.setId(jObj.J(JSON_ID).m());
        dd.setManufacturer(jObj.J(JSON_MFTR).m());
        dd.setProduct(jObj.J(JSON_PRODUCT).m());
        dd.setSerial(serial);

        PreviousUnauthenticatedId prevUnknownId = null;
        // previous is a nested value. Its text form goes to PreviousUnauthenticatedId.fromJson
        // instead of being decoded here, so that class's own format decides its shape.
        k prev = json.i().J(JSON_PREVIOUS);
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
    public k serialize(UnauthenticatedId id, Type typeOfT, r context) {
        n obj = new n();

        obj.H(JSON_APP, id.getAppName());
        obj.H(JSON_CLIENT_ID, id.getClientId());

        // langCountry is left out when the default locale has no three-letter language or country
        // code.
        final String langCountry = Util.getLanguageCountry();
        if (langCountry != null) {
            obj.H(JSON_COUNTRY, langCountry);
        }

        // Booleans become 1 or 0, and deserialize treats any non-zero value as true.
        obj.G(JSON_LIMIT_AD, (id.getIsLimitAdTracking() ? 1 : 0));
        obj.G(JSON_DEBUG, (id.getIsDebug() ? 1 : 0));
        obj.G(JSON_EXPIRED, (id.getIsExpiredTtl() ? 1 : 0));
        // vconsent is stored as its numeric value so that getState can map it back.
        obj.G(JSON_VCONSENT, id.getVConsent().getValue());

        // Null ids are left out, so deserialize's M-guarded reads produce null for them again.
        if (id.getUnid() != null) {
            obj.H(JSON_UNID, id.getUnid());
        }

        if (id.getSwid() != null) {
            obj.H(JSON_SWID, id.getSwid());
        }

        if (id.getAnonSwid() != null) {
            obj.H(JSON_ANON_SWID, id.getAnonSwid());
        }

        if (id.getVendorId() != null) {
            obj.H(JSON_VENDOR_ID, id.getVendorId());
        }

        // Connection type and install id are written without a null check, unlike the ids above.
        obj.H(JSON_CONNECTION_TYPE, id.getConnectionType());
        obj.H(JSON_UNID_INSTALL_ID, id.getUnidInstallId());

        obj.G(JSON_SDK, id.getDeviceDetails().getSdkInt());
        obj.H(JSON_BLOADER, id.getDeviceDetails().getBootLoader());
        obj.H(JSON_DISPLAY, id.getDeviceDetails().getDisplay());
        obj.H(JSON_HW, id.getDeviceDetails().getHardware());
        obj.H(JSON_HOST, id.getDeviceDetails().getHost());
        obj.H(JSON_ID, id.getDeviceDetails().getId());
        obj.H(JSON_MFTR, id.getDeviceDetails().getManufacturer());
        obj.H(JSON_PRODUCT, id.getDeviceDetails().getProduct());
        if (id.getDeviceDetails() != null) {
            obj.H(JSON_SERIAL, id.getDeviceDetails().getSerial());
        }

        if (id.getPrevUnknownId() != null) {
            // previous goes through PreviousUnauthenticatedId's own builder, which matches the
            // fromJson call deserialize uses for it.
            obj.D(JSON_PREVIOUS, PreviousUnauthenticatedId.GSON_BUILDER.b().B(id.getPrevUnknownId()));
        }

        if (id.getOneIdSdkVersion() != null) {
            obj.H(JSON_ONEID_SDK_VERSION, id.getOneIdSdkVersion());
        }

        return obj;
    }
}
