/*
 * Carries getLanguage's instance and join point for the invocation-count aspect; run returns
 * language.value through getLanguageBody, so language must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure33 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure33(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getLanguageBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
