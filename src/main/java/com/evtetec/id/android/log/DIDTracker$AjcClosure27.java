package com.evtetec.id.android.log;

import i.b.b.a.a;

public class DIDTracker$AjcClosure27 extends a {

    public DIDTracker$AjcClosure27(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Takes no input beyond the tracker; null is returned because the target yields nothing.
        DIDTracker.removeStaleTrackerContexts_aroundBody26((DIDTracker) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
