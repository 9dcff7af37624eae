/*
 * AspectJ around closure for the activity's finish. run passes the activity and join point to
 * DIDLightBoxActivity.finish_aroundBody28 and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure29 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure29(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.finish_aroundBody28((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
