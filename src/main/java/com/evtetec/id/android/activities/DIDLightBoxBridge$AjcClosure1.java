package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure1 extends a {
    public DIDLightBoxBridge$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Slot order must match how state was filled: bridge, page name, string, then i.b.a.a.
        DIDLightBoxBridge.showPage_aroundBody0((DIDLightBoxBridge) state[0], (DIDLightBoxPageName) state[1], (String) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
