package com.evtetec.id.android;

import android.content.Context;

import i.b.b.a.a;

public class DIDSession$AjcClosure3 extends a {
    public DIDSession$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 must be a Context; a null Context passes the cast unchanged.
        DIDSession.init$_aroundBody2((DIDSession) state[0], (Context) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
