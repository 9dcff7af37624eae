/*
 * AspectJ around closure for the bridge owner's showClose. run unboxes the two packed flags, close
 * button first and stop-close second, and calls showCloseBody with them, the owner and the join
 * point.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$3$AjcClosure17 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure17(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity$3.showCloseBody((DIDLightBoxActivity$3) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
