/*
 * Second closure for the init taking a Context, a DIDSessionDelegate and a
 * DIDSilentServiceConnection; run casts the state slots in that order after the session, ending
 * with the join point, then calls init$_aroundBody8 and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure9 extends AroundClosure {
    public DIDSession$AjcClosure9(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.init$_aroundBody8((DIDSession) state[0], (Context) state[1], (DIDSessionDelegate) state[2], (DIDSession.DIDSilentServiceConnection) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
