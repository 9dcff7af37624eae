/*
 * Replays launchRecoverUsername without arguments: state holds just the session and join point,
 * which run forwards to launchRecoverUsername_aroundBody76 before returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure77 extends AroundClosure {
    public DIDSession$AjcClosure77(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRecoverUsername_aroundBody76((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
