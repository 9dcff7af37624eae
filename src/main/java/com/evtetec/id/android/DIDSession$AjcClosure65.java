/*
 * Lets around advice proceed with launchProfile: run reads state as session, DIDOptionalConfigs
 * and join point, invokes launchProfile_aroundBody64, and always returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure65 extends AroundClosure {
    public DIDSession$AjcClosure65(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchProfile_aroundBody64((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
