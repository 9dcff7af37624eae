/*
 * Closure handed to DIDInvocationCountAspect.weaveJoinPoint for the single-string constructor. Its
 * run ignores its argument, unpacks the captured state {address, type string, join point}, calls
 * initBody0 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddress$AjcClosure1 extends AroundClosure {
    public DIDGuestAddress$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestAddress.initBody0((DIDGuestAddress) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
