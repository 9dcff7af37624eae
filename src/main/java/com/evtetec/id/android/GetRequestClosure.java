/*
 * When run, ignores args and returns getRequestBody's result for the response and join point held
 * at state[0] and state[1].
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class GetRequestClosure extends AroundClosure {
    public GetRequestClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDResponse.getRequestBody((DIDResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
