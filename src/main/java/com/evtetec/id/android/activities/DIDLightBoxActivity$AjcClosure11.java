/*
 * AspectJ around closure for the activity's onResume. run passes the activity and join point from
 * the state array to onResume_aroundBody10 and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure11 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure11(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onResume_aroundBody10((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
