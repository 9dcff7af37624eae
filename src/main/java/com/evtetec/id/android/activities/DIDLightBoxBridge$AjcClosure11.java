package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure11 extends a {
    public DIDLightBoxBridge$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Expects three slots: bridge, the String argument, then i.b.a.a; a wrong type throws
        // ClassCastException.
        DIDLightBoxBridge.setData_aroundBody10((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
