/*
 * AspectJ around closure for the bridge owner's onFinish. run unpacks the owner, the possibly null
 * DIDResponse and the join point and calls onFinishBody, returning null.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.DIDResponse;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure13 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure13(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onFinishBody((DIDLightBoxActivity$3) state[0], (DIDResponse) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
