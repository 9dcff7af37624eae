package com.evtetec.id.android.localization;

import i.b.b.a.a;

/**
 * The state order must match getL10nEpc: manager first, then the join point.
 */
public class DIDLocalizationAndConfigManager$GetL10nEpcClosure extends a {
    public DIDLocalizationAndConfigManager$GetL10nEpcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getL10nEpcImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (i.b.a.a) state[1]);
    }
}
