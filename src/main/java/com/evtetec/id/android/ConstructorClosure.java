package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs DIDResponse.constructorBody with state packed as response, code, request, join point.
 */
public class ConstructorClosure extends a {
    public ConstructorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDResponse.constructorBody((DIDResponse) state[0], b_2.d(state[1]), (DIDRequest) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
