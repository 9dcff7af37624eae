package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSessionBase$AjcClosure5 extends a {
    public DIDSessionBase$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // Indices follow the startRequest array: instance, request, silent flag, join point.
        Object[] state = this.state;
        DIDSessionBase.startRequestBody((DIDSessionBase) state[0], (DIDRequest) state[1], b_2.b(state[2]),
                (i.b.a.a) state[3]);
        return null;
    }
}
