/*
 * Replays launchDisplayName without arguments: state holds only the session and join point, which
 * run forwards to launchDisplayName_aroundBody92 before returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure93 extends AroundClosure {
    public DIDSession$AjcClosure93(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchDisplayName_aroundBody92((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
