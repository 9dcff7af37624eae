/*
 * Closure for the two-string constructor. Its run reads the captured state in the order {address,
 * type, guid, join point}, which must match the array built there, and calls initBody4.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddress$AjcClosure5 extends AroundClosure {
    public DIDGuestAddress$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestAddress.initBody4((DIDGuestAddress) state[0], (String) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
