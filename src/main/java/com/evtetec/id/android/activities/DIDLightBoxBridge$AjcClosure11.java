/*
 * An AspectJ around-closure whose run ignores the array passed to it. It hands the saved bridge,
 * string and join point, from slots 0 to 2, to setData_aroundBody10 and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure11 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.setData_aroundBody10((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
