/*
 * Replays the String overload of launchProfile: run expects state ordered session, String, join
 * point, calls launchProfile_aroundBody70, and returns null without reading parameters.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure71 extends AroundClosure {
    public DIDSession$AjcClosure71(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchProfile_aroundBody70((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
