/*
 * Holds setFirstName's instance, value and join point; run calls setFirstNameBody, which leaves
 * hasChanged untouched when the new value equals the current one.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure51 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure51(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setFirstNameBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
