/*
 * Defines three legal entries, each pairing a title string resource with a URL string resource.
 * The LegalEntry getters return these raw ids, so the caller resolves the text. SUBMISSION_POLICY
 * uses the terms-of-use URL resource.
 */
package com.evtetec.wdpro.hkdl.model;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.park.model.LegalEntry;

public enum AboutLegalEntries implements LegalEntry {
    SUBMISSION_POLICY(R.string.view_submission_policy, R.string.terms_of_use_url),
    PARK_RULES(R.string.view_park_rules, R.string.park_rules_and_regulations_url),
    HOTEL_RULES(R.string.view_hotel_rules, R.string.hotel_rules_and_regulations_url);

    private int titleResourceId;
    private int urlResourceId;

    AboutLegalEntries(int titleResourceId, int urlResourceId) {
        this.titleResourceId = titleResourceId;
        this.urlResourceId = urlResourceId;
    }

    @Override
    public int getTitleResourceId() {
        return titleResourceId;
    }

    @Override
    public int getUrlResourceId() {
        return urlResourceId;
    }
}
