package com.evtetec.id.android.log;

import android.content.Context;

import i.b.b.a.a;

public class DIDTracker$AjcClosure5 extends a {

    public DIDTracker$AjcClosure5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Mirrors the start closure: tracker, then context, then the trailing captured value.
        DIDTracker.stop_aroundBody4((DIDTracker) state[0], (Context) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
