package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure55 extends a {
    public DIDGuest$AjcClosure55(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // True when an s2 key exists, even if its value is empty.
        return b_2.a(DIDGuest.JoinPoint_hasS2Impl((DIDGuest) state[0], (i.b.a.a) state[1]));
    }
}
