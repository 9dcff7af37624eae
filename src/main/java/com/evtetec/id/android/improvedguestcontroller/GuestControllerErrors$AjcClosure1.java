package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class GuestControllerErrors$AjcClosure1 extends a {
    public GuestControllerErrors$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index order must match {this, category, joinPoint} from getFirstErrorMatchingCategory.
        return GuestControllerErrors.getFirstErrorMatchingCategoryImpl((GuestControllerErrors) this.state[0], (String) this.state[1], (i.b.a.a) this.state[2]);
    }
}
