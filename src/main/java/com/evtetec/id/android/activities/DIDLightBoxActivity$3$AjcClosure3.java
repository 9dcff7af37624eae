/*
 * AspectJ around closure for the bridge owner's onProgressChanged. run unboxes the packed progress
 * with Conversions.intValue and calls onProgressChangedBody with the owner and join point,
 * returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$3$AjcClosure3 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onProgressChangedBody((DIDLightBoxActivity$3) state[0], Conversions.intValue(state[1]), (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
