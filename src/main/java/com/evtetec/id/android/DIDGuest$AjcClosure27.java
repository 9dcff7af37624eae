package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure27 extends a {
    public DIDGuest$AjcClosure27(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Deprecated public token accessor; same result as the internal one.
        return DIDGuest.JoinPoint_getTokenImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
