/*
 * AspectJ around closure that returns whatever
 * DIDLightBoxActivity.constructSetNavigationUIMessage_aroundBody18 builds from the activity and
 * join point in its state array.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure19 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure19(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDLightBoxActivity.constructSetNavigationUIMessage_aroundBody18((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
