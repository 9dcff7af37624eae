/*
 * Lets AspectJ around advice proceed with launchSocialRegistration: run casts state to session,
 * DIDOptionalConfigs and join point in that order, then calls
 * launchSocialRegistration_aroundBody48 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure49 extends AroundClosure {
    public DIDSession$AjcClosure49(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchSocialRegistration_aroundBody48((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
