/*
 * Holds a profile and its join point; run ignores its argument and returns the text that
 * toString_aroundBody8 makes.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfile$AjcClosure9 extends AroundClosure {
    public DIDGuestProfile$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfile.toString_aroundBody8((DIDGuestProfile) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
