package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileBase$AjcClosure3 extends a {
    public DIDGuestProfileBase$AjcClosure3(Object[] state) {
        super(state);
    }

    /**
     * Reads state as getAddresses builds it: the profile, then the join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getAddressesBody((DIDGuestProfileBase) state[0], (i.b.a.a) state[1]);
    }
}
