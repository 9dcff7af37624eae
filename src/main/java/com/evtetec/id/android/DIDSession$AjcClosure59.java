/*
 * Another DIDOptionalConfigs launchRegistration closure: run expects state as session, configs,
 * join point, and any other order fails its casts. It calls launchRegistration_aroundBody58 and
 * returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure59 extends AroundClosure {
    public DIDSession$AjcClosure59(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchRegistration_aroundBody58((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
