/*
 * Unpacks the property, candidate string and join point from its state array, runs
 * hasChanged_aroundBody2 and boxes its boolean result for the Object return.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestProfileStringProperty$AjcClosure3 extends AroundClosure {
    public DIDGuestProfileStringProperty$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.booleanObject(DIDGuestProfileStringProperty.hasChanged_aroundBody2((DIDGuestProfileStringProperty) this.state[0], (String) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]));
    }
}
