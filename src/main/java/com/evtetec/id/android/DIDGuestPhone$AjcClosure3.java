/*
 * Closure for the two-string constructor. Its run reads the captured state in the order {phone,
 * type, guid, join point}, which must match the array built there, and calls initBody2.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestPhone$AjcClosure3 extends AroundClosure {
    public DIDGuestPhone$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestPhone.initBody2((DIDGuestPhone) state[0], (String) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
