/*
 * Unpacks the instance and join point from its state array and runs hasChanges_aroundBody6, then
 * boxes the boolean result so it can return Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestProfileProperty$AjcClosure7 extends AroundClosure {
    public DIDGuestProfileProperty$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.booleanObject(DIDGuestProfileProperty.hasChanges_aroundBody6((DIDGuestProfileProperty) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]));
    }
}
