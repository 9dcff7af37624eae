package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure15 extends a {
    public DIDSession$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's result is wrapped by b_2.a before being returned.
        return b_2.a(DIDSession.isFacebookCapable_aroundBody14((DIDSession) state[0], (i.b.a.a) state[1]));
    }
}
