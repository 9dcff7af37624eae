package com.evtetec.id.android.localization;

import i.b.b.a.a;

/**
 * The state order must match getMessage: manager, text id, then the join point.
 */
public class DIDLocalizationAndConfigManager$GetMessageClosure extends a {
    public DIDLocalizationAndConfigManager$GetMessageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getMessageImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (String) state[1],
                (i.b.a.a) state[2]);
    }
}
