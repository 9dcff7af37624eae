/*
 * Unpacks the property, value, name, boxed isRequired flag, editable string and join point from
 * its state array, unboxes the flag and runs the value-storing constructor body.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestProfileStringProperty$AjcClosure7 extends AroundClosure {
    public DIDGuestProfileStringProperty$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDGuestProfileStringProperty.init$_aroundBody6((DIDGuestProfileStringProperty) this.state[0], (String) this.state[1], (String) this.state[2], Conversions.booleanValue(this.state[3]), (String) this.state[4], (org.aspectj.lang.JoinPoint) this.state[5]);
        return null;
    }
}
