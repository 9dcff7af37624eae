/*
 * Carries getLastName's instance and join point for the invocation-count aspect; run returns
 * lastName.value through getLastNameBody, so lastName must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure53 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure53(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getLastNameBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
