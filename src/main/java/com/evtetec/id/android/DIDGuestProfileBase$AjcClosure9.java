/*
 * Holds setEtag's instance, new etag and join point; run calls setEtagBody, which throws
 * InvalidParameterException for a null or empty etag before storing it.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure9 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure9(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setEtagBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
