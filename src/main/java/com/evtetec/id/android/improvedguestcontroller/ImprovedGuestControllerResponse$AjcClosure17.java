/*
 * Calls getStatusCode's body on the instance in state[0] and boxes the int with
 * Conversions.intObject to fit run's Object return; getStatusCode unboxes it with
 * Conversions.intValue.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImprovedGuestControllerResponse$AjcClosure17 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.intObject(ImprovedGuestControllerResponse.getStatusCodeBody_aroundBody16((ImprovedGuestControllerResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]));
    }
}
