package com.evtetec.id.android.localization;

import android.content.Context;

import i.b.b.a.a;

/**
 * This is the outer step of load(). It calls loadWithTraceImpl, which adds the trace aspect around
 * loadImpl.
 */
public class DIDLocalizationAndConfigManager$LoadWithTraceClosure extends a {
    public DIDLocalizationAndConfigManager$LoadWithTraceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        DIDLocalizationAndConfigManager.loadWithTraceImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (Context) state[1],
                (i.b.a.a) state[2]);
        return null;
    }
}
