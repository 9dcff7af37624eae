/*
 * Lets AspectJ around advice resume the DIDSession constructor-time body that takes a Context.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure3 extends AroundClosure {
    public DIDSession$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the session being initialised and state[1] its Context; run returns null
        // afterwards.
        DIDSession.init$_aroundBody2((DIDSession) state[0], (Context) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
