/*
 * An AspectJ around-closure for clearData_aroundBody22. All inputs come from the constructor's
 * state array rather than run's args, and any Throwable the body throws propagates out of run.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure23 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.clearData_aroundBody22((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
