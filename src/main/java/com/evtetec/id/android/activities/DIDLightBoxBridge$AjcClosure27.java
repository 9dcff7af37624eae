/*
 * An AspectJ around-closure that passes saved slot 0, the bridge, and slot 1, the join point, to
 * logout_aroundBody26. run may rethrow any Throwable from that body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure27 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.logout_aroundBody26((DIDLightBoxBridge) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
