/*
 * Unpacks the new property, the source property and the join point from its state array and runs
 * the copy constructor body, which copies the value.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileStringProperty$AjcClosure9 extends AroundClosure {
    public DIDGuestProfileStringProperty$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDGuestProfileStringProperty.init$_aroundBody8((DIDGuestProfileStringProperty) this.state[0], (DIDGuestProfileStringProperty) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
