/*
 * An AspectJ around-closure that calls fingerprint_aroundBody18 with the bridge, string and join
 * point from its saved state. run declares throws Throwable, so any Throwable from the body
 * reaches the caller.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure19 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.fingerprint_aroundBody18((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
