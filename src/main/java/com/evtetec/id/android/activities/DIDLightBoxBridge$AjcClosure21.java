package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure21 extends a {
    public DIDLightBoxBridge$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot zero must be a DIDLightBoxBridge, or the cast throws ClassCastException before
        // clearData runs.
        DIDLightBoxBridge.clearData_aroundBody20((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
