/*
 * Lets around advice proceed with launchRecoverUsername: run casts state to session,
 * DIDOptionalConfigs and join point, then calls launchRecoverUsername_aroundBody72 and returns
 * null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure73 extends AroundClosure {
    public DIDSession$AjcClosure73(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRecoverUsername_aroundBody72((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
