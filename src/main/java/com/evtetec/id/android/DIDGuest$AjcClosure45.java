package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure45 extends a {
    public DIDGuest$AjcClosure45(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Stored etag string, or null when the key is absent.
        return DIDGuest.JoinPoint_getEtagImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
