/*
 * When run, reads response, code, response data, request and join point from state in that order
 * and hands them to DIDResponse.constructorDataBody with the code unboxed; args is ignored and it
 * always returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConstructorDataClosure extends AroundClosure {
    public ConstructorDataClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDResponse.constructorDataBody((DIDResponse) state[0], Conversions.intValue(state[1]), (String) state[2], (DIDRequest) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
