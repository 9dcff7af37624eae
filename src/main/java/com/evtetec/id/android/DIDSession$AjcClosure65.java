package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure65 extends a {
    public DIDSession$AjcClosure65(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // The casts run before the call, so a bad slot type stops launchProfile_aroundBody64.
        DIDSession.launchProfile_aroundBody64((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
