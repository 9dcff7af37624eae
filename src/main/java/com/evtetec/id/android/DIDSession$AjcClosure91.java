package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure91 extends a {
    public DIDSession$AjcClosure91(Object[] state) {
        super(state);
    }

    /**
     * Ignores parameters and returns null even though launchDisplayName_aroundBody90 runs first.
     */
    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchDisplayName_aroundBody90((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
