/*
 * When run, calls getResponseCodeBody with the response and join point from state and boxes the
 * int with Conversions.intObject, because run must return an Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetResponseCodeClosure extends AroundClosure {
    public GetResponseCodeClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(DIDResponse.getResponseCodeBody((DIDResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
