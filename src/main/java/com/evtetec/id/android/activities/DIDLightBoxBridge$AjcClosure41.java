package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure41 extends a {
    public DIDLightBoxBridge$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state field is read into a local once, then indexed twice.
        DIDLightBoxBridge.loginSuccess_aroundBody40((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
