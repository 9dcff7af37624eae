/*
 * An AspectJ around-closure: run calls optInSuccess_aroundBody68 with the bridge, string and join
 * point saved in slots 0, 1 and 2, and always returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure69 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure69(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.optInSuccess_aroundBody68((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
