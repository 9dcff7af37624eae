/*
 * Holds a profile and its join point; run ignores its argument and returns
 * toClientJSON_aroundBody10 applied to the stored profile.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfile$AjcClosure11 extends AroundClosure {
    public DIDGuestProfile$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfile.toClientJSON_aroundBody10((DIDGuestProfile) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
