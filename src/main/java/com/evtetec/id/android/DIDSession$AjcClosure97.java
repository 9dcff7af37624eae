/*
 * Carries a getActivityStatus call: run casts five state slots to session, String, the
 * RequestSuccess and RequestFailure callbacks, and join point, in that order, then calls
 * getActivityStatus_aroundBody96 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure97 extends AroundClosure {
    public DIDSession$AjcClosure97(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.getActivityStatus_aroundBody96((DIDSession) state[0], (String) state[1], (DIDSession.RequestSuccess) state[2], (DIDSession.RequestFailure) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
