/*
 * An AspectJ around-closure: run calls reauthSuccess_aroundBody44 with the saved bridge in slot 0
 * and the join point in slot 1, ignoring its own args and returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure45 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.reauthSuccess_aroundBody44((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
