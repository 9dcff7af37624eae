/*
 * An AspectJ around-closure for loginSuccess_aroundBody42. It draws the bridge and the join point
 * from the constructor's state array, and any Throwable from the body passes through run.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure43 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.loginSuccess_aroundBody42((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
