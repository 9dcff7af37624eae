/*
 * AspectJ around closure for the activity's onPause. run passes the activity and join point to
 * DIDLightBoxActivity.onPause_aroundBody24 and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure25 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure25(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity.onPause_aroundBody24((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
