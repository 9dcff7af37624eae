/*
 * An AspectJ around-closure calling close_aroundBody38 with the bridge and join point saved at
 * construction. run declares throws Throwable, so failures from the body propagate.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure39 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.close_aroundBody38((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
