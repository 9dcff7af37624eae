package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure73 extends a {
    public DIDSession$AjcClosure73(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Expects session, configs and i.b.a.a at indices 0, 1 and 2.
        DIDSession.launchRecoverUsername_aroundBody72((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
