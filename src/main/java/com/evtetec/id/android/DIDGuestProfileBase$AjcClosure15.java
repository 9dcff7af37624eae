/*
 * Holds setAgeBand's instance, new value and join point; run calls setAgeBandBody, which throws
 * when the field is read-only or the value is empty.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure15 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure15(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setAgeBandBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
