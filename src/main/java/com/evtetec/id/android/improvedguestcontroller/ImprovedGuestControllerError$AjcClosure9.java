/*
 * Holds the arguments of getKeyErrorMessage for the aspect. Run casts state to the instance and
 * the join point, and returns the developer message string.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerError$AjcClosure9 extends AroundClosure {
    public ImprovedGuestControllerError$AjcClosure9(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return ImprovedGuestControllerError.getKeyErrorMessageImpl((ImprovedGuestControllerError) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
