package com.evtetec.id.android;

import android.content.Context;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuest$AjcClosure3 extends a {
    public DIDGuest$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes follow the array built in getInstance: context, both flags, listener, then join
        // point.
        DIDGuest.JoinPoint_getInstanceWithOptionsImpl((Context) state[0], b_2.b(state[1]), b_2.b(state[2]), (OneIDCallback<GuestCallbackData>) state[3], (i.b.a.a) state[4]);
        return null;
    }
}
