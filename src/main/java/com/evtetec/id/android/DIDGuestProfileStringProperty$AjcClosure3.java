package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuestProfileStringProperty$AjcClosure3 extends a {
    public DIDGuestProfileStringProperty$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State slot 1 is newValue. The boolean result is wrapped with b_2.a for hasChanged to
        // unwrap.
        return b_2.a(DIDGuestProfileStringProperty.hasChanged_aroundBody2((DIDGuestProfileStringProperty) this.state[0], (String) this.state[1], (i.b.a.a) this.state[2]));
    }
}
