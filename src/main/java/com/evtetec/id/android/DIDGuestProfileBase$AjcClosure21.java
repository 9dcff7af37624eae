/*
 * Carries getMiddleName's instance and join point for the invocation-count aspect; run returns
 * middleName.value through getMiddleNameBody, so middleName must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure21 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure21(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getMiddleNameBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
