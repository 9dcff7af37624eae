package com.evtetec.id.android.localization;

import i.b.b.a.a;

/**
 * The state order must match getSiteConfigData: manager first, then the join point.
 */
public class DIDLocalizationAndConfigManager$GetSiteConfigDataClosure extends a {
    public DIDLocalizationAndConfigManager$GetSiteConfigDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getSiteConfigDataImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (i.b.a.a) state[1]);
    }
}
