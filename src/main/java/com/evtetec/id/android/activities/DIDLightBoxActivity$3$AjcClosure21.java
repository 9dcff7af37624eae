/*
 * AspectJ around closure for the bridge owner's onOpenUrl. run passes the owner, the url, the
 * options string and the join point to onOpenUrlBody and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure21 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure21(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onOpenUrlBody((DIDLightBoxActivity$3) state[0], (String) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
