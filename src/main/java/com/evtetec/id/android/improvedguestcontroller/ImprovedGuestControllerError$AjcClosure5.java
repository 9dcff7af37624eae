package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerError$AjcClosure5 extends a {
    public ImprovedGuestControllerError$AjcClosure5(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index order must match {this, joinPoint} built in getErrors.
        return ImprovedGuestControllerError.getErrorsImpl((ImprovedGuestControllerError) this.state[0], (i.b.a.a) this.state[1]);
    }
}
