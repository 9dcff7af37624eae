/*
 * AspectJ around closure that returns the bridge owner built by
 * DIDLightBoxActivity.createBridgeOwner_aroundBody34 from the activity and join point in its
 * state.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure35 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure35(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDLightBoxActivity.createBridgeOwner_aroundBody34((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
