package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class ImprovedGuestControllerError$AjcClosure13 extends a {
    public ImprovedGuestControllerError$AjcClosure13(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index order must match {this, joinPoint}. isSuccess reads this value back through b_2.b.
        return b_2.a(ImprovedGuestControllerError.isSuccessImpl((ImprovedGuestControllerError) this.state[0], (i.b.a.a) this.state[1]));
    }
}
