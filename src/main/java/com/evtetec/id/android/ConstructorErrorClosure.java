package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs DIDResponse.constructorErrorBody with state packed as response, code, request, error, join
 * point.
 */
public class ConstructorErrorClosure extends a {
    public ConstructorErrorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDResponse.constructorErrorBody((DIDResponse) state[0], b_2.d(state[1]), (DIDRequest) state[2], (DIDException) state[3], (i.b.a.a) state[4]);
        return null;
    }
}
