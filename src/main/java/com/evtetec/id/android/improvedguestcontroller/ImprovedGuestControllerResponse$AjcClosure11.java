/*
 * Calls hasError's body on the instance in state[0]. It boxes the boolean with
 * Conversions.booleanObject because run must return an Object, and hasError unboxes it again with
 * Conversions.booleanValue.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImprovedGuestControllerResponse$AjcClosure11 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.booleanObject(ImprovedGuestControllerResponse.hasErrorBody_aroundBody10((ImprovedGuestControllerResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]));
    }
}
