package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure49 extends a {
    public DIDSession$AjcClosure49(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Order in state matters: session, configs, then i.b.a.a, matching the casts.
        DIDSession.launchSocialRegistration_aroundBody48((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
