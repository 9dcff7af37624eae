/*
 * Lets AspectJ around advice resume the second email verification launch body on a DIDSession.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure103 extends AroundClosure {
    public DIDSession$AjcClosure103(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments are read from state in their saved order (session, Context, configs, callback,
        // JoinPoint), and null is returned because the body's result is not used.
        DIDSession.launchEmailVerification_aroundBody102((DIDSession) state[0], (Context) state[1], (DIDOptionalConfigs) state[2], (OneIDCallback) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
