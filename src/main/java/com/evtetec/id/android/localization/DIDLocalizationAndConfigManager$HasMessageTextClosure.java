package com.evtetec.id.android.localization;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * The result goes through b_2.a here and is read back with b_2.b in hasMessageText, so both must
 * change together.
 */
public class DIDLocalizationAndConfigManager$HasMessageTextClosure extends a {
    public DIDLocalizationAndConfigManager$HasMessageTextClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return b_2.a(DIDLocalizationAndConfigManager.hasMessageTextImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (String) state[1],
                (i.b.a.a) state[2]));
    }
}
