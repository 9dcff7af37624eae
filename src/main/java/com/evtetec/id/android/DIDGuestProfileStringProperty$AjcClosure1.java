/*
 * Unpacks the string property and join point from its state array and returns the String from
 * getValue_aroundBody0 as a plain Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileStringProperty$AjcClosure1 extends AroundClosure {
    public DIDGuestProfileStringProperty$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDGuestProfileStringProperty.getValue_aroundBody0((DIDGuestProfileStringProperty) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
