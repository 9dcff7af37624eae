package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDWebViewLoadRequest$AjcClosure3 extends a {

    public DIDWebViewLoadRequest$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks state in the order getBodyContentType builds it: the request, then the join
        // point.
        return DIDWebViewLoadRequest.getBodyContentTypeImpl(
                (DIDWebViewLoadRequest) state[0], (i.b.a.a) state[1]);
    }
}
