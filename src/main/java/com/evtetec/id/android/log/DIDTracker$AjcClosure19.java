package com.evtetec.id.android.log;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure19 extends a {

    public DIDTracker$AjcClosure19(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Two strings precede the b_2.b value; swapping state[1] and state[2] compiles but
        // misroutes them.
        return DIDTracker.startNewLaunchEvent_aroundBody18((DIDTracker) state[0], (String) state[1], (String) state[2], b_2.b(state[3]), (i.b.a.a) state[4]);
    }
}
