package com.evtetec.id.android.localization;

import i.b.b.a.a;

/**
 * The state order must match getIPDetectedCountry: manager first, then the join point.
 */
public class DIDLocalizationAndConfigManager$GetIPDetectedCountryClosure extends a {
    public DIDLocalizationAndConfigManager$GetIPDetectedCountryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getIPDetectedCountryImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (i.b.a.a) state[1]);
    }
}
