/*
 * Second DIDOptionalConfigs closure for launchDisplayName: run casts state to session, configs and
 * join point, calls launchDisplayName_aroundBody90, and returns null, leaving parameters unread.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure91 extends AroundClosure {
    public DIDSession$AjcClosure91(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchDisplayName_aroundBody90((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
