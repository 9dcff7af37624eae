package com.evtetec.id.android.localdata;

import i.b.b.a.a;

public class DIDDefaultGuestDataInitializationStrategy$AjcClosure3 extends a {

    public DIDDefaultGuestDataInitializationStrategy$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Indexes match the array built in loadGuest; the body is void, so null goes back.
        DIDDefaultGuestDataInitializationStrategy.loadGuestBody((DIDDefaultGuestDataInitializationStrategy) state[0], (DIDGuestDataStorageStrategy) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
