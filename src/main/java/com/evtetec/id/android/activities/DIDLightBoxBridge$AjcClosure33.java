/*
 * An AspectJ around-closure for showCloseShouldPreventBackButtonAction_aroundBody32. The saved
 * state runs bridge, then two boxed flags in slots 1 and 2, which Conversions.booleanValue unboxes
 * in order, then the join point in slot 3.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure33 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody32((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
