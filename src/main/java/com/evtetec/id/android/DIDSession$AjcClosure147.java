package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure147 extends a {
    public DIDSession$AjcClosure147(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Layout matches DIDSession$AjcClosure143: session, DIDSessionManagerFailure, then
        // i.b.a.a; always returns null.
        DIDSession.onSSOLoginFailure_aroundBody146((DIDSession) state[0], (com.evtetec.id.android.DIDSessionManagerFailure) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
