package com.evtetec.id.android.log;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure9 extends a {

    public DIDTracker$AjcClosure9(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Three strings sit at state[1] to state[3]; state[4] goes through b_2.b before the call.
        DIDTracker.logInstantEvent_aroundBody8((DIDTracker) state[0], (String) state[1], (String) state[2], (String) state[3], b_2.b(state[4]), (i.b.a.a) state[5]);
        return null;
    }
}
