package com.evtetec.id.android.activities;

import android.os.Message;

import i.b.b.a.a;

public class DIDWebViewStateHandler$AjcClosure1 extends a {

    public DIDWebViewStateHandler$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The state order matches handleMessage: handler, message, join point. It returns null
        // because the method is void.
        DIDWebViewStateHandler.handleMessageImpl((DIDWebViewStateHandler) state[0],
                (Message) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
