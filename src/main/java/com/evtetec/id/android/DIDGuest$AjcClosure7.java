package com.evtetec.id.android;

import i.b.b.a.a;

import org.json.JSONObject;

public class DIDGuest$AjcClosure7 extends a {
    public DIDGuest$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // First hop of update(JSONObject). The traced wrapper then runs DIDGuest$AjcClosure5.
        DIDGuest.JoinPoint_updateTracedImpl((DIDGuest) state[0], (JSONObject) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
