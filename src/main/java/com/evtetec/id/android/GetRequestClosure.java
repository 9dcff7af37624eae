package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Calls DIDResponse.getRequestBody; state holds the response, then the join point.
 */
public class GetRequestClosure extends a {
    public GetRequestClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDResponse.getRequestBody((DIDResponse) state[0], (i.b.a.a) state[1]);
    }
}
