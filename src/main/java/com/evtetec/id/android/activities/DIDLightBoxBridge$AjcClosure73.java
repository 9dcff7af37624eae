/*
 * An AspectJ around-closure for getConfig_aroundBody72. run casts saved slots 0 to 2 to the
 * bridge, a string and the join point, lets any Throwable propagate, and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure73 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure73(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.getConfig_aroundBody72((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
