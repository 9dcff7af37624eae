/*
 * An AspectJ around-closure: run forwards the saved bridge, string and join point to
 * fingerprint_aroundBody16. The args passed to run are unused, and the result is always null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure17 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.fingerprint_aroundBody16((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
