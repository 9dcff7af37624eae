/*
 * Replays the String overload of launchSocialRegistration: run casts state to session, String and
 * join point, calls launchSocialRegistration_aroundBody54, and returns null; parameters go unused.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure55 extends AroundClosure {
    public DIDSession$AjcClosure55(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchSocialRegistration_aroundBody54((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
