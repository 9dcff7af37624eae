/*
 * Wraps a JSON array of entitlement records. The constructor walks the array once and turns each
 * element into an inner DIDEntitlement, so the list holds only elements that parsed. Each
 * entitlement keeps a reference to its JSONObject and reads fields by key through DIDUtils
 * whenever a getter or has-check is called. getEntitlements and hasEntitlements then work from the
 * parsed list.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDEntitlementsConst;
import com.evtetec.id.android.log.DIDInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account entitlements object. Access is provided such as
 * assetId, productId, digitalAssetName, digitalAssetSourceName, effectiveDate,
 * and expiration date.
 */
public class DIDEntitlements {

    /**
     * Entitlement list in this object.
     */
    private final List<DIDEntitlement> entitlementList = new ArrayList<>();
    /**
     * Raw JSON representation of entitlements.
     */
    private final JSONArray entitlements;
    private static final String TAG = DIDEntitlements.class.getSimpleName();

    /**
     * Constructor
     */
    protected DIDEntitlements(JSONArray entitlements) {
        this.entitlements = entitlements;

        // When DIDUtils.isNullOrEmpty reports true, the loop is skipped and the list stays empty,
        // so getEntitlements returns an empty list rather than null.
        if (!DIDUtils.isNullOrEmpty(this.entitlements)) {
            int size = this.entitlements.length();
            for (int i = 0; i < size; i++) {
                try {
                    final JSONObject obj = this.entitlements.getJSONObject(i);
                    // DIDEntitlement is a non-static inner class, so each entry is created
                    // through, and tied to, this enclosing instance.
                    entitlementList.add(new DIDEntitlement(obj));
                } catch (JSONException e) {
                    // A failing element is logged and skipped. For example, a three-element array
                    // whose middle item is a plain string yields a two-entry list, so list
                    // positions no longer match array positions.
                    DIDLogger.logException(TAG, e);
                }
            }
        }

    }

    /**
     * @return the entitlements
     */
    @DIDInstrumented
    public List<DIDEntitlement> getEntitlements() throws Throwable {
        // Returns the internal list itself, so a caller that adds or removes entries changes this
        // object.
        return entitlementList;
    }

    /**
     * @return true or false if there are entitlements
     */
    @DIDInstrumented
    public boolean hasEntitlements() throws Throwable {
        // entitlementList is final and initialised at declaration, so this is true only when the
        // raw array is non-null and at least one element parsed.
        return entitlements != null && entitlementList != null && entitlementList.size() > 0;
    }


    public class DIDEntitlement implements DIDEntitlementsConst {

        /**
         * Getters read this object on every call, so later edits to the same JSONObject show
         * through.
         */
        private JSONObject entitlement;

        @DIDInstrumented
        public DIDEntitlement(final JSONObject data) {
            entitlement = data;
        }

        @DIDInstrumented
        public String getAssetId() throws Throwable {
            return DIDUtils.getString(entitlement, "assetId");
        }


        @DIDInstrumented
        public String getDigitalAssetName() throws Throwable {
            return DIDUtils.getString(entitlement, "digitalAssetName");
        }


        @DIDInstrumented
        public String getDigitalAssetSourceName() throws Throwable {
            return DIDUtils.getString(entitlement, "digitalAssetSourceName");
        }

        @DIDInstrumented
        public String getEffectiveDate() throws Throwable {
            return DIDUtils.getString(entitlement, "effectiveDate");
        }

        @DIDInstrumented
        public String getExpirationDate() throws Throwable {
            return DIDUtils.getString(entitlement, "expirationDate");
        }

        @DIDInstrumented
        public String getProductId() throws Throwable {
            return DIDUtils.getString(entitlement, "productId");
        }

        /**
         * Each has-check uses the same key string as its matching getter, and the two must stay in
         * step when a key changes.
         */
        @DIDInstrumented
        public boolean hasAssetId() throws Throwable {
            return DIDUtils.hasKey(entitlement, "assetId");
        }

        @DIDInstrumented
        public boolean hasDigitalAssetName() throws Throwable {
            return DIDUtils.hasKey(entitlement, "digitalAssetName");
        }


        @DIDInstrumented
        public boolean hasDigitalAssetSourceName() throws Throwable {
            return DIDUtils.hasKey(entitlement, "digitalAssetSourceName");
        }

        @DIDInstrumented
        public boolean hasEffectiveDate() throws Throwable {
            return DIDUtils.hasKey(entitlement, "effectiveDate");
        }

        @DIDInstrumented
        public boolean hasExpirationDate() throws Throwable {
            return DIDUtils.hasKey(entitlement, "expirationDate");
        }

        @DIDInstrumented
        public boolean hasProductId() throws Throwable {
            return DIDUtils.hasKey(entitlement, "productId");
        }
    }
}
