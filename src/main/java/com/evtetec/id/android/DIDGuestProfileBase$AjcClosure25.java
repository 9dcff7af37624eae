/*
 * Carries getPrefix's instance and join point for the invocation-count aspect; run returns
 * prefix.value through getPrefixBody, so prefix must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure25 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure25(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getPrefixBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
