/*
 * An AspectJ around-closure: run ignores its args and calls loginSuccess_aroundBody40 with the
 * saved bridge in slot 0 and the join point in slot 1, returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure41 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.loginSuccess_aroundBody40((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
