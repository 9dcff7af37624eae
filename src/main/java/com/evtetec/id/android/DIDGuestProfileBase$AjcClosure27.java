/*
 * Holds setPrefix's instance, value and join point; run calls setPrefixBody and returns null,
 * since the wrapped setter yields nothing to the aspect.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure27 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure27(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setPrefixBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
