/*
 * An AspectJ around-closure for updateSuccess_aroundBody54. It passes the bridge, the string and
 * the join point from the constructor's state array, and run declares throws Throwable so body
 * failures propagate.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure55 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure55(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.updateSuccess_aroundBody54((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
