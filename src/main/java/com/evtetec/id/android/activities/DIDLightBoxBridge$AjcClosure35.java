/*
 * An AspectJ around-closure for showCloseShouldPreventBackButtonAction_aroundBody34. Slots 1 and 2
 * hold two boxed flags, unboxed in that order through Conversions.booleanValue. Slot 0 is the
 * bridge and slot 3 the join point, and run may rethrow any Throwable.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure35 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody34((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
