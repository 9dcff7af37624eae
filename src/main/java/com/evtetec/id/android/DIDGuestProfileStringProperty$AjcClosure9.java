package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileStringProperty$AjcClosure9 extends a {
    public DIDGuestProfileStringProperty$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State slot 1 is the source property. Its value is already read by super before this
        // runs.
        DIDGuestProfileStringProperty.init$_aroundBody8((DIDGuestProfileStringProperty) this.state[0], (DIDGuestProfileStringProperty) this.state[1], (i.b.a.a) this.state[2]);
        return null;
    }
}
