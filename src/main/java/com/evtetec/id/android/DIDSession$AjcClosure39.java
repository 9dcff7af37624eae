package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure39 extends a {
    public DIDSession$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 is a String here, where DIDSession$AjcClosure33 expects configs.
        DIDSession.launchLogin_aroundBody38((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
