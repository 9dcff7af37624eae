/*
 * Holds the arguments of getFirstErrorMatchingCategory for the aspect. Run casts state to the
 * errors instance, the category and the join point, and returns the matching entry or null.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerErrors$AjcClosure1 extends AroundClosure {
    public GuestControllerErrors$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return GuestControllerErrors.getFirstErrorMatchingCategoryImpl((GuestControllerErrors) this.state[0], (String) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
    }
}
