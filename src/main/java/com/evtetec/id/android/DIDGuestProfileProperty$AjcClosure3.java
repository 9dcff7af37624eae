package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuestProfileProperty$AjcClosure3 extends a {
    public DIDGuestProfileProperty$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State slot 2 goes through b_2.b to restore isRequired, matching the constructor's b_2.a.
        DIDGuestProfileProperty.init$_aroundBody2((DIDGuestProfileProperty) this.state[0], (String) this.state[1], b_2.b(this.state[2]), (String) this.state[3], (i.b.a.a) this.state[4]);
        return null;
    }
}
