/*
 * Calls isConnectivityError's body on the instance in state[0] and boxes the stored flag with
 * Conversions.booleanObject; the caller unboxes it with Conversions.booleanValue.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImprovedGuestControllerResponse$AjcClosure5 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.booleanObject(ImprovedGuestControllerResponse.isConnectivityErrorBody_aroundBody4((ImprovedGuestControllerResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]));
    }
}
