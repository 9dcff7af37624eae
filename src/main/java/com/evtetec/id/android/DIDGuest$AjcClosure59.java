package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

import org.json.JSONObject;

public class DIDGuest$AjcClosure59 extends a {
    public DIDGuest$AjcClosure59(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Static check, so state[0] is the JSON being validated, not a guest.
        return b_2.a(DIDGuest.JoinPoint_validGuestJSONImpl((JSONObject) state[0], (i.b.a.a) state[1]));
    }
}
