/*
 * Holds setGender's instance, value and join point; run calls setGenderBody, which sets hasChanged
 * only when the value differs from the stored one.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure19 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure19(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setGenderBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
