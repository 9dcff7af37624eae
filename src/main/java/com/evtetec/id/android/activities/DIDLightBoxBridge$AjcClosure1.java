/*
 * An AspectJ around-closure that runs showPage_aroundBody0 with the values saved at construction:
 * the bridge, the page name, the string and the join point. run ignores its own args and always
 * returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure1 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.showPage_aroundBody0((DIDLightBoxBridge) state[0], (DIDLightBoxPageName) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
