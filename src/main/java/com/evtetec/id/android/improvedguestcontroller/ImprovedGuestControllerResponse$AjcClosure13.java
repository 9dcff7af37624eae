/*
 * Calls getError's body on the instance in state[0] and returns the error object unchanged, which
 * is null for a connectivity error; the join point sits in state[1].
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$AjcClosure13 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return ImprovedGuestControllerResponse.getErrorBody_aroundBody12((ImprovedGuestControllerResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
