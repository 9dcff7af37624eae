/*
 * Holds the constructor's instance, etag, swid and join point; run calls initBody, which rejects a
 * null or empty etag or swid before storing each.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure1 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.initBody((DIDGuestProfileBase) state[0], (String) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
