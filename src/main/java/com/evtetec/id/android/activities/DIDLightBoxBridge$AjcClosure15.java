/*
 * An AspectJ around-closure for getData_aroundBody14. run takes the bridge, string and join point
 * from the state given to the constructor, and because it declares throws Throwable, any failure
 * passes through.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure15 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxBridge.getData_aroundBody14((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
