/*
 * Holds setMiddleName's instance, value and join point; run calls setMiddleNameBody, which checks
 * editability before emptiness, so a read-only field reports that first.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure23 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure23(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setMiddleNameBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
