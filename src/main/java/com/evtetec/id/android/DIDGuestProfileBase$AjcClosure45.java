/*
 * Carries getProposedDisplayName's instance and join point; run returns proposedDisplayName.value
 * through getProposedDisplayNameBody, so proposedDisplayName must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure45 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure45(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getProposedDisplayNameBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
