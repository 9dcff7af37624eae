/*
 * Carries getFirstName's instance and join point for the invocation-count aspect; run returns
 * firstName.value through getFirstNameBody, so firstName must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure49 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure49(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getFirstNameBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
