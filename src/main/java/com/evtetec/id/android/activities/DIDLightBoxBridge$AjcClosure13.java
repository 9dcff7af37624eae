/*
 * An AspectJ around-closure: run casts saved slots 0, 1 and 2 to the bridge, a string and the join
 * point, then calls getData_aroundBody12 and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure13 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.getData_aroundBody12((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
