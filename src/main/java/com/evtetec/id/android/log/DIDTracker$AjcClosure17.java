package com.evtetec.id.android.log;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure17 extends a {

    public DIDTracker$AjcClosure17(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored; only state captured at construction reaches the target,
        // in order.
        return DIDTracker.startNewLaunchEvent_aroundBody16((DIDTracker) state[0], (String) state[1], b_2.b(state[2]), (i.b.a.a) state[3]);
    }
}
