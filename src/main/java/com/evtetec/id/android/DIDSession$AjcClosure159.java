/*
 * Lets AspectJ around advice resume the anonymous SWID lookup, which works from SharedPreferences
 * instead of a DIDSession.
 */
package com.evtetec.id.android;

import android.content.SharedPreferences;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure159 extends AroundClosure {
    public DIDSession$AjcClosure159(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the SharedPreferences, not a session, and the body's result is returned
        // without conversion.
        return DIDSession.getAnonymousSWID_aroundBody158((SharedPreferences) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
