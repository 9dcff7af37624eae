/*
 * An AspectJ around-closure: run calls externalLogin_aroundBody56 with the bridge, string and join
 * point held in saved slots 0, 1 and 2, and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure57 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.externalLogin_aroundBody56((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
