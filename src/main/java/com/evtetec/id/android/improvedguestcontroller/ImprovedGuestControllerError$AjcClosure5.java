/*
 * Holds the arguments of getErrors for the aspect. Run casts state to the instance and the join
 * point, and returns the instance's GuestControllerErrors wrapper.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerError$AjcClosure5 extends AroundClosure {
    public ImprovedGuestControllerError$AjcClosure5(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return ImprovedGuestControllerError.getErrorsImpl((ImprovedGuestControllerError) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
