/*
 * An AspectJ around-closure: run calls createSuccess_aroundBody48 with the bridge in saved slot 0
 * and the join point in slot 1, then returns null regardless of its args.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure49 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure49(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.createSuccess_aroundBody48((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
