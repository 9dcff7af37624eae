/*
 * AspectJ around closure for the activity's onNewIntent. run passes the activity, the new Intent
 * and the join point to onNewIntent_aroundBody8 and returns null.
 */
package com.evtetec.id.android.activities;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure9 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure9(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity.onNewIntent_aroundBody8((DIDLightBoxActivity) state[0], (Intent) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
