/*
 * Carries getEtag's instance and join point for the invocation-count aspect; run returns the
 * stored etag unchanged through getEtagBody without any checks.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure7 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure7(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getEtagBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
