package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure73 extends a {
    public DIDLightBoxBridge$AjcClosure73(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Slot one holds the String argument and slot two the i.b.a.a value.
        DIDLightBoxBridge.getConfig_aroundBody72((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
