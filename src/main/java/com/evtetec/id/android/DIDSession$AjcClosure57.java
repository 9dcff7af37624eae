/*
 * Lets around advice proceed with launchRegistration: run casts the state slots to session,
 * DIDOptionalConfigs and join point, in that fixed order, then calls
 * launchRegistration_aroundBody56 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure57 extends AroundClosure {
    public DIDSession$AjcClosure57(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRegistration_aroundBody56((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
