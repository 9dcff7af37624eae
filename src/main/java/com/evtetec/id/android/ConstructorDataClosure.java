package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs DIDResponse.constructorDataBody with state packed as response, code, data, request, join
 * point.
 */
public class ConstructorDataClosure extends a {
    public ConstructorDataClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDResponse.constructorDataBody((DIDResponse) state[0], b_2.d(state[1]), (String) state[2], (DIDRequest) state[3], (i.b.a.a) state[4]);
        return null;
    }
}
