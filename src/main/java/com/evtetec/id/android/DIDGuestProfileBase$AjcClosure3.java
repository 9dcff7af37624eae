/*
 * Carries getAddresses' instance and join point; run returns the profile's own addresses map
 * through getAddressesBody, so changes to it affect the profile.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure3 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getAddressesBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
