package com.evtetec.id.android.log;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure13 extends a {

    public DIDTracker$AjcClosure13(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The tracker sits at state[0]; state[2] goes through b_2.b before being passed on.
        return DIDTracker.correlationIdForNewTimedEvent_aroundBody12((DIDTracker) state[0], (String) state[1], b_2.b(state[2]), (i.b.a.a) state[3]);
    }
}
