/*
 * An AspectJ around-closure for reauthSuccess_aroundBody46. The bridge in slot 0 and the join
 * point in slot 1 come from the saved state, and run may rethrow any Throwable.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure47 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.reauthSuccess_aroundBody46((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
