/*
 * Unpacks the property instance, the name and a join point from its state array, in that order,
 * and runs DIDGuestProfileProperty.init$_aroundBody0 with them.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileProperty$AjcClosure1 extends AroundClosure {
    public DIDGuestProfileProperty$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Returns null because the wrapped constructor body has no result to pass back.
        DIDGuestProfileProperty.init$_aroundBody0((DIDGuestProfileProperty) this.state[0], (String) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
