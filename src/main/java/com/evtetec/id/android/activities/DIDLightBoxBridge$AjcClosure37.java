/*
 * An AspectJ around-closure: run passes the saved bridge from slot 0 and the join point from slot
 * 1 to close_aroundBody36, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure37 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.close_aroundBody36((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
