package com.evtetec.id.android.localization;

import android.content.Context;

import i.b.b.a.a;

/**
 * The state order must match loadFromLocalFile: manager, context, language preference, join point.
 * It returns null because the method is void.
 */
public class DIDLocalizationAndConfigManager$LoadFromLocalFileClosure extends a {
    public DIDLocalizationAndConfigManager$LoadFromLocalFileClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        DIDLocalizationAndConfigManager.loadFromLocalFileImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (Context) state[1],
                (String) state[2],
                (i.b.a.a) state[3]);
        return null;
    }
}
