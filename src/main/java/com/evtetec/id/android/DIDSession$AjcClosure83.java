package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure83 extends a {
    public DIDSession$AjcClosure83(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // A null configs slot passes the cast, because casting null never throws.
        DIDSession.launchResetPassword_aroundBody82((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
