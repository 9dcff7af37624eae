/*
 * Closure for getEtag(). It reads state as {guest, join point} and returns the etag string, or
 * null, from JoinPoint_getEtagImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure45 extends AroundClosure {
    public DIDGuest$AjcClosure45(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getEtagImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
