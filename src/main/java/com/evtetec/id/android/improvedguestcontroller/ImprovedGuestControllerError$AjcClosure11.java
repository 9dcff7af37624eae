/*
 * Holds the arguments of getKeyErrorCategory for the aspect. Run casts state to the instance and
 * the join point, and returns the category string unchanged.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerError$AjcClosure11 extends AroundClosure {
    public ImprovedGuestControllerError$AjcClosure11(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return ImprovedGuestControllerError.getKeyErrorCategoryImpl((ImprovedGuestControllerError) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
