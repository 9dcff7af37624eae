package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerError$AjcClosure11 extends a {
    public ImprovedGuestControllerError$AjcClosure11(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index order must match {this, joinPoint} built in getKeyErrorCategory.
        return ImprovedGuestControllerError.getKeyErrorCategoryImpl((ImprovedGuestControllerError) this.state[0], (i.b.a.a) this.state[1]);
    }
}
