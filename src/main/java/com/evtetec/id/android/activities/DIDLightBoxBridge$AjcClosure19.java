package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure19 extends a {
    public DIDLightBoxBridge$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Whatever fingerprint_aroundBody18 returns is discarded; run always hands back null to
        // its caller.
        DIDLightBoxBridge.fingerprint_aroundBody18((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
