package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure43 extends a {
    public DIDSession$AjcClosure43(Object[] state) {
        super(state);
    }

    /**
     * The parameters argument is ignored; only the state field feeds the call.
     */
    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchReauth_aroundBody42((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
