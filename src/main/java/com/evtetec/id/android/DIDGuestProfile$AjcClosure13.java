/*
 * Holds a profile and its join point; run ignores its argument and returns
 * toGuestControllerJSON_aroundBody12 applied to the stored profile.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfile$AjcClosure13 extends AroundClosure {
    public DIDGuestProfile$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfile.toGuestControllerJSON_aroundBody12((DIDGuestProfile) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
