/*
 * Holds setLanguage's instance, value and join point; run calls setLanguageBody, which throws
 * IllegalAccessException for a read-only field or InvalidParameterException for empty input.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure35 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure35(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setLanguageBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
