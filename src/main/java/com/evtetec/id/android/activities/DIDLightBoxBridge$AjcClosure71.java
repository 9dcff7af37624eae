/*
 * An AspectJ around-closure for optInSuccess_aroundBody70. The bridge, string and join point come
 * from the constructor's state in slot order, and run may rethrow any Throwable from the body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure71 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure71(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.optInSuccess_aroundBody70((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
