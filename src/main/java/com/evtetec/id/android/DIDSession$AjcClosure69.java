/*
 * Replays launchProfile with no argument: state carries only the session and join point, which run
 * passes to launchProfile_aroundBody68 before returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure69 extends AroundClosure {
    public DIDSession$AjcClosure69(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchProfile_aroundBody68((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
