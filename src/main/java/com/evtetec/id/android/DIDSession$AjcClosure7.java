/*
 * Carries the arguments of the DIDSession init that also takes a DIDSilentServiceConnection; run
 * unpacks five state slots as session, context, delegate, connection and join point, calls
 * init$_aroundBody6, and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure7 extends AroundClosure {
    public DIDSession$AjcClosure7(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.init$_aroundBody6((DIDSession) state[0], (Context) state[1], (DIDSessionDelegate) state[2], (DIDSession.DIDSilentServiceConnection) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
