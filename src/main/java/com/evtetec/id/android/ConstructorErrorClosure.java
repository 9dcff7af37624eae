/*
 * When run, reads response, code, request, error and join point from state in that order and hands
 * them to DIDResponse.constructorErrorBody with the code unboxed; args is ignored and it always
 * returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConstructorErrorClosure extends AroundClosure {
    public ConstructorErrorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDResponse.constructorErrorBody((DIDResponse) state[0], Conversions.intValue(state[1]), (DIDRequest) state[2], (DIDException) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
