/*
 * An AspectJ around-closure for emailVerificationComplete_aroundBody82. It draws the bridge and
 * join point from the constructor's state array, not from run's args, and lets any Throwable
 * escape.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure83 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.emailVerificationComplete_aroundBody82((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
