package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure141 extends a {
    public DIDSession$AjcClosure141(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 must be a DIDAdditionalAction or null; anything else fails the cast.
        DIDSession.onTokenRefreshSuccess_aroundBody140((DIDSession) state[0], (DIDAdditionalAction) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
