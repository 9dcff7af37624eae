/*
 * AspectJ around closure for the activity's onCreate. run passes the activity, the saved-state
 * Bundle and the join point to onCreate_aroundBody4 and returns null.
 */
package com.evtetec.id.android.activities;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure5 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onCreate_aroundBody4((DIDLightBoxActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
