package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Calls DIDResponse.getErrorBody; state holds the response, then the join point.
 */
public class GetErrorClosure extends a {
    public GetErrorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDResponse.getErrorBody((DIDResponse) state[0], (i.b.a.a) state[1]);
    }
}
