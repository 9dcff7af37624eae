/*
 * Second DIDOptionalConfigs closure for launchResetPassword: run expects state as session,
 * configs, join point, calls launchResetPassword_aroundBody82, and returns null, ignoring
 * parameters.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure83 extends AroundClosure {
    public DIDSession$AjcClosure83(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchResetPassword_aroundBody82((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
