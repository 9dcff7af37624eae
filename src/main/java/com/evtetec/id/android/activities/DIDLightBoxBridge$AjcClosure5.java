/*
 * An AspectJ around-closure: run calls bridgeReady_aroundBody4 with the saved bridge in slot 0 and
 * the join point in slot 1, ignoring the args passed in and returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure5 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.bridgeReady_aroundBody4((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
