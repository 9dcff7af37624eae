/*
 * An AspectJ around-closure: run casts saved slots 0 to 2 to the bridge, a string and the join
 * point, then calls updateSuccess_aroundBody52 with them and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure53 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure53(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxBridge.updateSuccess_aroundBody52((DIDLightBoxBridge) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
