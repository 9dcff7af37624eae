/*
 * When run, ignores args and returns getResponseDataBody's String for the response and join point
 * held at state[0] and state[1].
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class GetResponseDataClosure extends AroundClosure {
    public GetResponseDataClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDResponse.getResponseDataBody((DIDResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
