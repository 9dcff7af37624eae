/*
 * Carries getGender's instance and join point for the invocation-count aspect; run returns
 * gender.value through getGenderBody, so gender must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure17 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure17(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getGenderBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
