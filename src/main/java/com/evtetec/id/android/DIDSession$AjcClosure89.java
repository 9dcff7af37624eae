/*
 * Lets around advice proceed with launchDisplayName: run reads state as session,
 * DIDOptionalConfigs and join point, invokes launchDisplayName_aroundBody88, and returns null
 * whatever parameters holds.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure89 extends AroundClosure {
    public DIDSession$AjcClosure89(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchDisplayName_aroundBody88((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
