/*
 * An AspectJ around-closure for showLoader_aroundBody28. Slot 1 of the saved state holds the flag
 * as an object, so Conversions.booleanValue unboxes it before the call; slot 2 is the join point.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure29 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.showLoader_aroundBody28((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
