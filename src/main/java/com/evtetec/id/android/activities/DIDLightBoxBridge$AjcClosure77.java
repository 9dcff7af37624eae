/*
 * An AspectJ around-closure: run calls openUrl_aroundBody76 with the bridge in slot 0, two strings
 * in slots 1 and 2 in that order, and the join point in slot 3.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure77 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure77(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.openUrl_aroundBody76((DIDLightBoxBridge) state[0], (String) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
