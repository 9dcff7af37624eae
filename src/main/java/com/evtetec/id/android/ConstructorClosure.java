/*
 * When run, takes the response, code, request and join point from the state array in that order,
 * unboxes the code and passes them to DIDResponse.constructorBody; args is ignored and the result
 * is always null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConstructorClosure extends AroundClosure {
    public ConstructorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDResponse.constructorBody((DIDResponse) state[0], Conversions.intValue(state[1]), (DIDRequest) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
