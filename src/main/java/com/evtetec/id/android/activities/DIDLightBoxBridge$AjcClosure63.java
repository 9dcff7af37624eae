/*
 * An AspectJ around-closure for sendLogs_aroundBody62. The bridge, string and join point come from
 * the state given to the constructor, and any Throwable from the body propagates through run.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure63 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.sendLogs_aroundBody62((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
