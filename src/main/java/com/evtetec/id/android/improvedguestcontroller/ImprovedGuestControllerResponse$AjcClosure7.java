/*
 * Calls hasData's body on the instance in state[0], which tests backingJSON through
 * DIDUtils.isNullOrEmpty, and boxes the negated result with Conversions.booleanObject.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImprovedGuestControllerResponse$AjcClosure7 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.booleanObject(ImprovedGuestControllerResponse.hasDataBody_aroundBody6((ImprovedGuestControllerResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]));
    }
}
