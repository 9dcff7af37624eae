/*
 * An AspectJ around-closure for createSuccess_aroundBody50. It uses the bridge and join point
 * saved at construction, not run's args, and lets any Throwable from the body escape.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure51 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure51(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.createSuccess_aroundBody50((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
