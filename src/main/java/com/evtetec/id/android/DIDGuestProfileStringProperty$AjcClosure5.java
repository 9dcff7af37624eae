package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDGuestProfileStringProperty$AjcClosure5 extends a {
    public DIDGuestProfileStringProperty$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State slot 1 is the raw value v. Trimming and validation happen inside
        // setValue_aroundBody4.
        DIDGuestProfileStringProperty.setValue_aroundBody4((DIDGuestProfileStringProperty) this.state[0], (String) this.state[1], (i.b.a.a) this.state[2]);
        return null;
    }
}
