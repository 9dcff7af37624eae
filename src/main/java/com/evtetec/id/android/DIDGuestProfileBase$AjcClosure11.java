/*
 * Carries getSwid's instance and join point so the invocation-count aspect can run the body; run
 * returns the stored swid through getSwidBody.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure11 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure11(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getSwidBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
