package com.evtetec.id.android.localdata;

import i.b.b.a.a;

public class DIDDefaultGuestDataInitializationStrategy$AjcClosure1 extends a {

    public DIDDefaultGuestDataInitializationStrategy$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Index 0 holds the join point that getInstance put there.
        return DIDDefaultGuestDataInitializationStrategy.getInstanceBody((i.b.a.a) state[0]);
    }
}
