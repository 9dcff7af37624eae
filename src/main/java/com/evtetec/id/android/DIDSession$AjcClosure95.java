/*
 * Replays the String form of launchDisplayName: run expects state ordered session, String, join
 * point, calls launchDisplayName_aroundBody94, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure95 extends AroundClosure {
    public DIDSession$AjcClosure95(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchDisplayName_aroundBody94((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
