/*
 * Lets AspectJ around advice resume the getGuest body of a DIDSession, which takes a Context, two
 * flags and a OneIDCallback.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure31 extends AroundClosure {
    public DIDSession$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[2] and state[3] hold boxed Booleans, each unboxed with Conversions.booleanValue,
        // and the callback and JoinPoint follow at indexes 4 and 5.
        DIDSession.getGuest_aroundBody30((DIDSession) state[0], (Context) state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), (OneIDCallback) state[4], (org.aspectj.lang.JoinPoint) state[5]);
        return null;
    }
}
