/*
 * Carries a launchRequestActivity call with both a DIDOptionalConfigs and a String: run casts four
 * state slots in that order after the session, ending with the join point, then calls
 * launchRequestActivity_aroundBody98 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure99 extends AroundClosure {
    public DIDSession$AjcClosure99(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRequestActivity_aroundBody98((DIDSession) state[0], (DIDOptionalConfigs) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
