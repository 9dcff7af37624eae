/*
 * An AspectJ around-closure for emailVerificationComplete_aroundBody80. run passes the bridge in
 * saved slot 0 and the join point in slot 1, returns null, and propagates any Throwable.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure81 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure81(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.emailVerificationComplete_aroundBody80((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
