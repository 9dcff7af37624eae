package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure67 extends a {
    public DIDSession$AjcClosure67(Object[] state) {
        super(state);
    }

    /**
     * Same slot layout as the other configs variants: session, configs, i.b.a.a.
     */
    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchProfile_aroundBody66((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
