package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure53 extends a {
    public DIDLightBoxBridge$AjcClosure53(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot one is the String for updateSuccess; a non-String there throws ClassCastException.
        DIDLightBoxBridge.updateSuccess_aroundBody52((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
