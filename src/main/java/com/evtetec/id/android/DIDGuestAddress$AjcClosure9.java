/*
 * Closure for getChangedJSON. Its run passes the captured address and join point to
 * getChangedJSONBody8 and returns that JSONObject; a JSONException can pass out through its
 * declared Throwable.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestAddress$AjcClosure9 extends AroundClosure {
    public DIDGuestAddress$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDGuestAddress.getChangedJSONBody8((DIDGuestAddress) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
