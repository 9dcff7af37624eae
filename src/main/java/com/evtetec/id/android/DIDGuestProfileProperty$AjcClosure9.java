package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileProperty$AjcClosure9 extends a {
    public DIDGuestProfileProperty$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The result is passed back unchanged, which is null for the base property.
        return DIDGuestProfileProperty.getChangedJSON_aroundBody8((DIDGuestProfileProperty) this.state[0], (i.b.a.a) this.state[1]);
    }
}
