package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

import org.json.JSONObject;

public class DIDGuest$AjcClosure11 extends a {
    public DIDGuest$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Entered from update(JSONObject, boolean). It passes through tracing before
        // DIDGuest$AjcClosure9 merges.
        DIDGuest.JoinPoint_updateWithResetTracedImpl((DIDGuest) state[0], (JSONObject) state[1], b_2.b(state[2]), (i.b.a.a) state[3]);
        return null;
    }
}
