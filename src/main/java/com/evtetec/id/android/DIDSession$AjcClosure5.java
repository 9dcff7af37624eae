/*
 * Carries the arguments of a DIDSession init that takes a Context and a DIDSessionDelegate; run
 * unpacks state as session, context, delegate and join point, calls init$_aroundBody4, and returns
 * null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure5 extends AroundClosure {
    public DIDSession$AjcClosure5(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.init$_aroundBody4((DIDSession) state[0], (Context) state[1], (DIDSessionDelegate) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
