package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class ImprovedGuestControllerError$AjcClosure15 extends a {
    public ImprovedGuestControllerError$AjcClosure15(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index order must match {this, joinPoint}. isCriticalError reads this value back through
        // b_2.b.
        return b_2.a(ImprovedGuestControllerError.isCriticalErrorImpl((ImprovedGuestControllerError) this.state[0], (i.b.a.a) this.state[1]));
    }
}
