package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure83 extends a {
    public DIDLightBoxBridge$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The result of emailVerificationComplete_aroundBody82 is discarded, and run always
        // returns null.
        DIDLightBoxBridge.emailVerificationComplete_aroundBody82((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
