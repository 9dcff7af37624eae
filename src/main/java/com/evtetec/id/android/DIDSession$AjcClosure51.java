/*
 * Second DIDOptionalConfigs variant of the launchSocialRegistration closure: run reads state as
 * session, configs and join point, delegates to launchSocialRegistration_aroundBody50, and returns
 * null regardless of parameters.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure51 extends AroundClosure {
    public DIDSession$AjcClosure51(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchSocialRegistration_aroundBody50((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
