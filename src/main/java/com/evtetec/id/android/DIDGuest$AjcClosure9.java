package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

import org.json.JSONObject;

public class DIDGuest$AjcClosure9 extends a {
    public DIDGuest$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Final hop of both update paths, and the only one that changes guest state.
        DIDGuest.JoinPoint_updateImpl((DIDGuest) state[0], (JSONObject) state[1], b_2.b(state[2]), (i.b.a.a) state[3]);
        return null;
    }
}
