/*
 * An AspectJ around-closure: run reads the bridge, a string and the join point from saved slots 0
 * to 2, calls clearData_aroundBody20 with them, and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure21 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.clearData_aroundBody20((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
