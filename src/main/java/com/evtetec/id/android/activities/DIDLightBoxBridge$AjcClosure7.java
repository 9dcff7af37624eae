/*
 * An AspectJ around-closure for bridgeReady_aroundBody6. It passes the bridge in saved slot 0 and
 * the join point in slot 1, and any Throwable from the body escapes run.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure7 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.bridgeReady_aroundBody6((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
