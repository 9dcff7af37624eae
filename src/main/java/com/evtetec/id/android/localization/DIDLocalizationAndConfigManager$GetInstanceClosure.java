package com.evtetec.id.android.localization;

import i.b.b.a.a;

/**
 * This runs getInstanceImpl when the aspect proceeds. Its state holds only the join point.
 */
public class DIDLocalizationAndConfigManager$GetInstanceClosure extends a {
    public DIDLocalizationAndConfigManager$GetInstanceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getInstanceImpl((i.b.a.a) state[0]);
    }
}
