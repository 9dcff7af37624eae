/*
 * An AspectJ around-closure for externalLogin_aroundBody58. It forwards the saved bridge, string
 * and join point in slot order, ignores run's args, and rethrows any Throwable raised by the body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure59 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure59(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.externalLogin_aroundBody58((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
