/*
 * AspectJ around closure for the activity's onDestroy. run passes the activity and join point to
 * DIDLightBoxActivity.onDestroy_aroundBody26 and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure27 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure27(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity.onDestroy_aroundBody26((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
