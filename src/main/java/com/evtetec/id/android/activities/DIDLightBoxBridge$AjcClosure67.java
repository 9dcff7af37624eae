/*
 * An AspectJ around-closure for sendMetrics_aroundBody66. It forwards the bridge, the string and
 * the join point from the saved state, and run declares throws Throwable so failures pass through.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure67 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure67(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.sendMetrics_aroundBody66((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
