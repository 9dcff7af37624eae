/*
 * AspectJ around closure for network reachability that targets
 * onNetworkReachabilityChange_aroundBody2 rather than _aroundBody0. run unboxes the packed flag
 * and passes it with the activity and join point.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure3 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onNetworkReachabilityChange_aroundBody2((DIDLightBoxActivity) state[0], Conversions.booleanValue(state[1]), (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
