package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class GuestControllerErrors$AjcClosure3 extends a {
    public GuestControllerErrors$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index order must match {this, joinPoint} built in toString.
        return GuestControllerErrors.toStringImpl((GuestControllerErrors) this.state[0], (i.b.a.a) this.state[1]);
    }
}
