/*
 * Same shape as the other launchReauth closures: run casts state[0..2] to session,
 * DIDOptionalConfigs and join point, invokes launchReauth_aroundBody42, ignores parameters, and
 * returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure43 extends AroundClosure {
    public DIDSession$AjcClosure43(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchReauth_aroundBody42((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
