/*
 * Replays the String form of launchRegistration: run casts state to session, String and join
 * point, calls launchRegistration_aroundBody62, and returns null, ignoring parameters.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure63 extends AroundClosure {
    public DIDSession$AjcClosure63(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRegistration_aroundBody62((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
