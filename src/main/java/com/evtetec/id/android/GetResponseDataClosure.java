package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Calls DIDResponse.getResponseDataBody; state holds the response, then the join point.
 */
public class GetResponseDataClosure extends a {
    public GetResponseDataClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDResponse.getResponseDataBody((DIDResponse) state[0], (i.b.a.a) state[1]);
    }
}
