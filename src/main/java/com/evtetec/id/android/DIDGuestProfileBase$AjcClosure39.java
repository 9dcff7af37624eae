/*
 * Holds setPronunciation's instance, value and join point; run calls setPronunciationBody, which
 * stores the value and sets hasChanged only when it differs.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure39 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure39(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setPronunciationBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
