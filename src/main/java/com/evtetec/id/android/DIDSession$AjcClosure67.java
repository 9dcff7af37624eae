/*
 * Second DIDOptionalConfigs launchProfile closure: run casts state[0], state[1] and state[2] to
 * session, configs and join point, calls launchProfile_aroundBody66, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure67 extends AroundClosure {
    public DIDSession$AjcClosure67(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchProfile_aroundBody66((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
