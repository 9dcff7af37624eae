/*
 * Unpacks the property, the new value and the join point from its state array, runs
 * setValue_aroundBody4 and returns null because setValue returns nothing.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileStringProperty$AjcClosure5 extends AroundClosure {
    public DIDGuestProfileStringProperty$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDGuestProfileStringProperty.setValue_aroundBody4((DIDGuestProfileStringProperty) this.state[0], (String) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
