package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure145 extends a {
    public DIDSession$AjcClosure145(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Same three-slot layout as DIDSession$AjcClosure141: session, DIDAdditionalAction,
        // i.b.a.a.
        DIDSession.onSSOLoginSuccess_aroundBody144((DIDSession) state[0], (DIDAdditionalAction) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
