/*
 * Replays a captured launchReauth call for AspectJ around advice: run reads state as session,
 * DIDOptionalConfigs and join point, calls launchReauth_aroundBody40, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure41 extends AroundClosure {
    public DIDSession$AjcClosure41(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchReauth_aroundBody40((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
