/*
 * An AspectJ around-closure for openUrl_aroundBody78. The saved state holds the bridge, then two
 * strings passed in order, then the join point, and run may rethrow any Throwable from the body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure79 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure79(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.openUrl_aroundBody78((DIDLightBoxBridge) state[0], (String) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
