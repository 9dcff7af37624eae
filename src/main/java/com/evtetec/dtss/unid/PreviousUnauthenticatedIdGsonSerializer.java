package com.evtetec.dtss.unid;

import com.evtetec.dtss.unid.UnauthenticatedId.VConsentState;
import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.k;
import com.google.gson.n;
import com.google.gson.o;
import com.google.gson.r;
import com.google.gson.s;

import java.lang.reflect.Type;

/**
 * Maps PreviousUnauthenticatedId to and from JSON under the keys unid, swid, vendorId,
 * limitAdTracking (1/0) and vconsent (int).
 */
class PreviousUnauthenticatedIdGsonSerializer implements s<PreviousUnauthenticatedId>, j_2<PreviousUnauthenticatedId> {

    @Override
    public PreviousUnauthenticatedId deserialize(k json, Type typeOfT, i_2 context) throws o {
        n obj = json.i();

        boolean limitAdTracking = false;
        boolean limitAdTrackingChanged = false;
        String unid = null;
        String swid = null;
        String vendorId = null;
        // When vconsent is absent, UNKNOWN's value is used before mapping through
        // VConsentState.getState.
        int vconsent = VConsentState.UNKNOWN.getValue();

        if (obj.M("unid")) {
            unid = obj.J("unid").m();
        }

        if (obj.M("swid")) {
            swid = obj.J("swid").m();
        }

        if (obj.M("vendorId")) {
            vendorId = obj.J("vendorId").m();
        }

        // A present limitAdTracking key is what marks the flag as changed. This mirrors serialize,
        // which handles the key only when the flag is set. Any nonzero number reads as true.
        if (obj.M("limitAdTracking")) {
            limitAdTracking = obj.J("limitAdTracking").e() != 0;
            limitAdTrackingChanged = true;
        }

        if (obj.M("vconsent")) {
            vconsent = obj.J("vconsent").e();
        }

        return new PreviousUnauthenticatedId(limitAdTracking, limitAdTrackingChanged, unid, swid, vendorId, VConsentState.getState(vconsent));
    }

    @Override
    public k serialize(PreviousUnauthenticatedId src, Type typeOfT, r context) {
        n obj = new n();

        // Null ids are left out, so deserialize restores them as null.
        if (src.getUnid() != null) {
            obj.H("unid", src.getUnid());
        }

        if (src.getSwid() != null) {
            obj.H("swid", src.getSwid());
        }

        if (src.getVendorId() != null) {
            obj.H("vendorId", src.getVendorId());
        }

        if (src.getVConsent() != null) { obj.H("vendorId", src.getVendorId()); }

        if (src.getIsLimitAdTrackingChanged()) {
            obj.G("limitAdTracking", src.getLimitAdTracking() ? 1 : 0);
        }

        // vconsent is written when any id is present or it isn't UNKNOWN. An empty diff with no
        // ad-tracking change yields "{}", which fromJson turns into null.
        if (src.getUnid() != null || src.getSwid() != null || src.getVendorId() != null || src.getVConsent() != VConsentState.UNKNOWN) {
            obj.G("vconsent", src.getVConsent().getValue());
        }

        return obj;
    }
}
