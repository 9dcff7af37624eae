/*
 * Closure handed to DIDInvocationCountAspect.weaveJoinPoint for the single-string constructor. Its
 * run unpacks the captured state {phone, type, join point}, calls initBody0 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestPhone$AjcClosure1 extends AroundClosure {
    public DIDGuestPhone$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestPhone.initBody0((DIDGuestPhone) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
