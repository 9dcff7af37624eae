/*
 * An AspectJ around-closure for showLoader_aroundBody30. It unboxes the boxed flag in saved slot 1
 * through Conversions.booleanValue, passes the bridge and join point alongside it, and lets any
 * Throwable propagate.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure31 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.showLoader_aroundBody30((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
