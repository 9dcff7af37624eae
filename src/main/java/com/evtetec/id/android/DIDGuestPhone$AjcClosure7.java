/*
 * Closure for getChangedJSON. Its run passes the captured phone and join point to
 * getChangedJSONBody6 and returns its JSONObject; a JSONException can escape through the declared
 * Throwable.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestPhone$AjcClosure7 extends AroundClosure {
    public DIDGuestPhone$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDGuestPhone.getChangedJSONBody6((DIDGuestPhone) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
