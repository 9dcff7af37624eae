package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure63 extends a {
    public DIDLightBoxBridge$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Slot one must be a String or null, otherwise the cast fails before sendLogs runs.
        DIDLightBoxBridge.sendLogs_aroundBody62((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
