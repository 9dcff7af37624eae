/*
 * Replays a launchReauth call that takes a String: run expects state ordered session, String, join
 * point, calls launchReauth_aroundBody46, and always returns null, ignoring parameters.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure47 extends AroundClosure {
    public DIDSession$AjcClosure47(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchReauth_aroundBody46((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
