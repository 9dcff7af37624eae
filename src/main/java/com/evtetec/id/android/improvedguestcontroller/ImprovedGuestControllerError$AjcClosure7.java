/*
 * Holds the arguments of getKeyErrorCode for the aspect. Run casts state to the instance and the
 * join point, and returns the key error code string.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerError$AjcClosure7 extends AroundClosure {
    public ImprovedGuestControllerError$AjcClosure7(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return ImprovedGuestControllerError.getKeyErrorCodeImpl((ImprovedGuestControllerError) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
