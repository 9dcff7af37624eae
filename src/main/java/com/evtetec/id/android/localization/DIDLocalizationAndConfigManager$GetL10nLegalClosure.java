package com.evtetec.id.android.localization;

import i.b.b.a.a;

/**
 * The state order must match getL10nLegal: manager first, then the join point.
 */
public class DIDLocalizationAndConfigManager$GetL10nLegalClosure extends a {
    public DIDLocalizationAndConfigManager$GetL10nLegalClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getL10nLegalImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (i.b.a.a) state[1]);
    }
}
