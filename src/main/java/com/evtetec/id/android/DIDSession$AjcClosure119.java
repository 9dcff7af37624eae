package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure119 extends a {
    public DIDSession$AjcClosure119(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's return value is passed back as is, without b_2.
        return DIDSession.getUNID_aroundBody118((DIDSession) state[0], (i.b.a.a) state[1]);
    }
}
