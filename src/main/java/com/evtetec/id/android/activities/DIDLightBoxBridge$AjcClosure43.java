package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure43 extends a {
    public DIDLightBoxBridge$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Exceptions thrown by loginSuccess_aroundBody42 reach the caller unchanged; nothing here
        // catches them.
        DIDLightBoxBridge.loginSuccess_aroundBody42((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
