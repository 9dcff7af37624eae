/*
 * Replays launchSocialRegistration with no extra argument: state carries just the session and join
 * point, which run hands to launchSocialRegistration_aroundBody52 before returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure53 extends AroundClosure {
    public DIDSession$AjcClosure53(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchSocialRegistration_aroundBody52((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
