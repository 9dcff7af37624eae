package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure41 extends a {
    public DIDSession$AjcClosure41(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchReauth_aroundBody40((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
