/*
 * When run, ignores args and returns getErrorBody's result for the response and join point held at
 * state[0] and state[1].
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class GetErrorClosure extends AroundClosure {
    public GetErrorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDResponse.getErrorBody((DIDResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
