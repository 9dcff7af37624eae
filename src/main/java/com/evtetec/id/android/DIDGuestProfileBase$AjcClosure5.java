/*
 * Carries getPhones' instance and join point; run returns the profile's own phones map through
 * getPhonesBody, so changes to it affect the profile.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure5 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure5(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getPhonesBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
