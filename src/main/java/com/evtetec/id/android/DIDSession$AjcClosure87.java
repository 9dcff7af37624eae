/*
 * Replays the String overload of launchResetPassword: run casts state to session, String and join
 * point, calls launchResetPassword_aroundBody86, and always returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure87 extends AroundClosure {
    public DIDSession$AjcClosure87(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchResetPassword_aroundBody86((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
