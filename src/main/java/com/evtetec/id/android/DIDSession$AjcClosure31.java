package com.evtetec.id.android;

import android.content.Context;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure31 extends a {
    public DIDSession$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 2 and 3 both pass through b_2.b before the call; the callback follows in slot 4.
        DIDSession.getGuest_aroundBody30((DIDSession) state[0], (Context) state[1], b_2.b(state[2]), b_2.b(state[3]), (OneIDCallback) state[4], (i.b.a.a) state[5]);
        return null;
    }
}
