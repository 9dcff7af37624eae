package com.evtetec.id.android.log;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure29 extends a {

    public DIDTracker$AjcClosure29(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // state[2] passes through b_2.b before the call; run always returns null here.
        DIDTracker.logTimedEvent_aroundBody28((DIDTracker) state[0], (String) state[1], b_2.b(state[2]), (i.b.a.a) state[3]);
        return null;
    }
}
