/*
 * Closure for the copy constructor. Its run ignores its argument, unpacks the captured state {new
 * address, source address, join point} and calls initBody2, which copies the source into the new
 * address.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddress$AjcClosure3 extends AroundClosure {
    public DIDGuestAddress$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestAddress.initBody2((DIDGuestAddress) state[0], (DIDGuestAddress) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
