/*
 * Carries getPronunciation's instance and join point for the invocation-count aspect; run returns
 * pronunciation.value through getPronunciationBody, so pronunciation must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure37 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure37(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getPronunciationBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
