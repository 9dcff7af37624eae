package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure55 extends a {
    public DIDLightBoxBridge$AjcClosure55(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Three slots in order: bridge, String argument, i.b.a.a; fewer throws
        // ArrayIndexOutOfBoundsException.
        DIDLightBoxBridge.updateSuccess_aroundBody54((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
