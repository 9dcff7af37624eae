package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure59 extends a {
    public DIDSession$AjcClosure59(Object[] state) {
        super(state);
    }

    /**
     * Reads from the state field, not from parameters, which run never uses.
     */
    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRegistration_aroundBody58((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
