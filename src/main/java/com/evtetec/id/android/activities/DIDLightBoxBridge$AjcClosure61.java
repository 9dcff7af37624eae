/*
 * An AspectJ around-closure: run takes the bridge, a string and the join point from saved slots 0
 * to 2, calls sendLogs_aroundBody60 with them, and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure61 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.sendLogs_aroundBody60((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
