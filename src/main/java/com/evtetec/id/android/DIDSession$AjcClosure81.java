/*
 * Lets around advice proceed with launchResetPassword: run casts state to session,
 * DIDOptionalConfigs and join point in that order, calls launchResetPassword_aroundBody80, and
 * returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure81 extends AroundClosure {
    public DIDSession$AjcClosure81(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchResetPassword_aroundBody80((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
