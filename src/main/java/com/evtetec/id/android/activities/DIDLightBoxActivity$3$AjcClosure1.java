/*
 * AspectJ around closure for the bridge owner's onPageStarted. run takes the owner and join point
 * from the state array and calls DIDLightBoxActivity$3.onPageStartedBody, returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure1 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onPageStartedBody((DIDLightBoxActivity$3) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
