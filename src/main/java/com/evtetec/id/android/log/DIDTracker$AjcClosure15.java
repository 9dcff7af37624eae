package com.evtetec.id.android.log;

import com.evtetec.id.android.DIDOptionalConfigs;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure15 extends a {

    public DIDTracker$AjcClosure15(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Same as the two-argument variant, with configs inserted at state[2], shifting the later
        // indexes by one.
        return DIDTracker.correlationIdForNewTimedEvent_aroundBody14((DIDTracker) state[0], (String) state[1], (DIDOptionalConfigs) state[2], b_2.b(state[3]), (i.b.a.a) state[4]);
    }
}
