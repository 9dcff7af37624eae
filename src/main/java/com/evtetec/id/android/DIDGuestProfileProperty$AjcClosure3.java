/*
 * Unpacks the instance, name, boxed isRequired flag, editable string and join point from its state
 * array, and runs the base property's validating constructor body.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestProfileProperty$AjcClosure3 extends AroundClosure {
    public DIDGuestProfileProperty$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Conversions.booleanValue unboxes the flag that the constructor boxed into the Object
        // array.
        DIDGuestProfileProperty.init$_aroundBody2((DIDGuestProfileProperty) this.state[0], (String) this.state[1], Conversions.booleanValue(this.state[2]), (String) this.state[3], (org.aspectj.lang.JoinPoint) this.state[4]);
        return null;
    }
}
