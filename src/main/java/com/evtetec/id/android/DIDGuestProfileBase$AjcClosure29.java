/*
 * Carries getSuffix's instance and join point for the invocation-count aspect; run returns
 * suffix.value through getSuffixBody, so suffix must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure29 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure29(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getSuffixBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
