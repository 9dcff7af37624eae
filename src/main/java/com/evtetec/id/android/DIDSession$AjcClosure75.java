/*
 * Second DIDOptionalConfigs closure for launchRecoverUsername: run reads state as session, configs
 * and join point, calls launchRecoverUsername_aroundBody74, and returns null regardless of
 * parameters.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure75 extends AroundClosure {
    public DIDSession$AjcClosure75(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRecoverUsername_aroundBody74((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
