package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuest$AjcClosure1 extends a {
    public DIDGuest$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State holds only the join point, built in the static getInstance() wrapper.
        return DIDGuest.JoinPoint_getInstanceImpl((i.b.a.a) state[0]);
    }
}
