package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure25 extends a {
    public DIDGuest$AjcClosure25(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Token JSON, or null when it is absent or not an object.
        return DIDGuest.JoinPoint_getTokenJSONImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
