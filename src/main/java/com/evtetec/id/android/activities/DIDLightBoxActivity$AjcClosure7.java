/*
 * AspectJ around closure that passes the activity and join point from its state array to
 * DIDLightBoxActivity.attachToLightBoxInteraction_aroundBody6 and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure7 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure7(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.attachToLightBoxInteraction_aroundBody6((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
