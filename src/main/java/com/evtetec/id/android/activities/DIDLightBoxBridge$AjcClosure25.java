/*
 * An AspectJ around-closure: run calls logout_aroundBody24 with the bridge from slot 0 and the
 * join point from slot 1, and always returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure25 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.logout_aroundBody24((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
