package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSession$AjcClosure1 extends a {
    public DIDSession$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 passes through b_2.b before the call; slots 0 and 2 are cast directly.
        DIDSession.onNetworkReachabilityChange_aroundBody0((DIDSession) state[0], b_2.b(state[1]), (i.b.a.a) state[2]);
        return null;
    }
}
