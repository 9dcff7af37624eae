package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure55 extends a {
    public DIDSession$AjcClosure55(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Null slots get through the casts, since casting null never throws in Java.
        DIDSession.launchSocialRegistration_aroundBody54((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
