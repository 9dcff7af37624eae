/*
 * Lists the privacy and legal links as seven constants, each pairing a title string resource with
 * a string resource that holds the link, so both the heading and the target come from resources
 * rather than literals.
 */
package com.evtetec.wdpro.hkdl.model;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.park.model.LegalEntry;

public enum PrivacyAndLegalEntries implements LegalEntry {

    /**
     * values() returns constants in declaration order, so reordering these changes the order seen
     * by any code that iterates values().
     */
    PRIVACY_POLICY(R.string.privacy_policy, R.string.privacy_policy_url),
    LEGAL_NOTICES(R.string.legal_notices, R.string.legal_notices_url),
    TERMS_OF_USE(R.string.terms_of_use, R.string.terms_of_use_url),
    SUPPLEMENTAL_TERMS_CONDITIONS(R.string.supplemental_terms_conditions, R.string.supplemental_terms_conditions_url),
    PARK_RULES(R.string.park_rules_and_regulations, R.string.park_rules_and_regulations_url),
    HOTEL_RULES(R.string.hotel_rules_and_regulations, R.string.hotel_rules_and_regulations_url),
    MAGIC_ACCESS_TERMS_CONDITIONS(R.string.magic_access_terms_and_conditions, R.string.magic_access_terms_and_conditions_url);

    private int titleResourceId;
    private int urlResourceId;

    /**
     * Both arguments are resource ids, not resolved text; turning them into strings needs an
     * Android Context or Resources.
     */
    PrivacyAndLegalEntries(int titleResourceId, int urlResourceId) {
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
