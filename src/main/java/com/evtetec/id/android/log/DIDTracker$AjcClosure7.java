package com.evtetec.id.android.log;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure7 extends a {

    public DIDTracker$AjcClosure7(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Single-string variant; state[2] goes through b_2.b rather than a plain cast.
        DIDTracker.logInstantEvent_aroundBody6((DIDTracker) state[0], (String) state[1], b_2.b(state[2]), (i.b.a.a) state[3]);
        return null;
    }
}
