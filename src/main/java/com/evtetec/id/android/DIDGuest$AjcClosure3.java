/*
 * Closure for getInstance(Context, boolean, boolean, OneIDCallback). It reads state as {context,
 * boxed fullPayload, boxed forceRefresh, callback, join point} and unboxes both flags. The
 * callback is cast, unchecked, to its generic type; then it runs
 * JoinPoint_getInstanceWithOptionsImpl and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure3 extends AroundClosure {
    public DIDGuest$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuest.JoinPoint_getInstanceWithOptionsImpl((Context) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (OneIDCallback<GuestCallbackData>) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
