package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure89 extends a {
    public DIDSession$AjcClosure89(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Order matters: DIDSession, DIDOptionalConfigs, then i.b.a.a, matching each cast.
        DIDSession.launchDisplayName_aroundBody88((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
