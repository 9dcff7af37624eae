package com.evtetec.id.android.localization;

import android.content.Context;

import i.b.b.a.a;

/**
 * The state order must match resourceStreamForLanguagePref: manager, context, language preference,
 * then the join point.
 */
public class DIDLocalizationAndConfigManager$ResourceStreamForLanguagePrefClosure extends a {
    public DIDLocalizationAndConfigManager$ResourceStreamForLanguagePrefClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.resourceStreamForLanguagePrefImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (Context) state[1],
                (String) state[2],
                (i.b.a.a) state[3]);
    }
}
