package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure43 extends a {
    public DIDGuest$AjcClosure43(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Display name JSON, or null when it is absent or not an object.
        return DIDGuest.JoinPoint_getDisplayNameJSONImpl((DIDGuest) state[0], (i.b.a.a) state[1]);
    }
}
