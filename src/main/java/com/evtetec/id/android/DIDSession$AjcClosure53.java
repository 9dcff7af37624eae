package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure53 extends a {
    public DIDSession$AjcClosure53(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Only two slots are read; a shorter array throws ArrayIndexOutOfBoundsException.
        DIDSession.launchSocialRegistration_aroundBody52((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
