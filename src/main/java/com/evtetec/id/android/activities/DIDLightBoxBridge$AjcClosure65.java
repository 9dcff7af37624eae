/*
 * An AspectJ around-closure: run calls sendMetrics_aroundBody64 with the saved bridge, string and
 * join point in slots 0 to 2, ignores its args, and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure65 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.sendMetrics_aroundBody64((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
