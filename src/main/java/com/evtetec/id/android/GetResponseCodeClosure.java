package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Calls DIDResponse.getResponseCodeBody; state holds the response, then the join point.
 */
public class GetResponseCodeClosure extends a {
    public GetResponseCodeClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return b_2.c(DIDResponse.getResponseCodeBody((DIDResponse) state[0], (i.b.a.a) state[1]));
    }
}
