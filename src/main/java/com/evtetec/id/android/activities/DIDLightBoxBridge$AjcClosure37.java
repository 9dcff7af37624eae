package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure37 extends a {
    public DIDLightBoxBridge$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Two-slot layout: bridge first, then i.b.a.a; close takes no other input.
        DIDLightBoxBridge.close_aroundBody36((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
