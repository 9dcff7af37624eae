/*
 * An AspectJ around-closure for getConfig_aroundBody74. It forwards the saved bridge, string and
 * join point, ignores run's args, and lets any Throwable from the body reach the caller.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure75 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure75(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.getConfig_aroundBody74((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
