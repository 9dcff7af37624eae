/*
 * Replays the String form of launchRecoverUsername: run casts state to session, String and join
 * point, calls launchRecoverUsername_aroundBody78, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure79 extends AroundClosure {
    public DIDSession$AjcClosure79(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRecoverUsername_aroundBody78((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
