/*
 * An AspectJ around-closure: run calls requestClose_aroundBody2 with the bridge from slot 0 and
 * the join point from slot 1, ignores its args, and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure3 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.requestClose_aroundBody2((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
