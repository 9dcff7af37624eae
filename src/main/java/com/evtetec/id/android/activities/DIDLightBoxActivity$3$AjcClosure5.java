/*
 * AspectJ around closure for the bridge owner's onReady. run passes the owner and join point from
 * the state array to onReadyBody and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure5 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onReadyBody((DIDLightBoxActivity$3) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
