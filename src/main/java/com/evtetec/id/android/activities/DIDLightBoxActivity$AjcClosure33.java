/*
 * AspectJ around closure for onActivityResult. run unboxes the request and result codes, in that
 * order, and passes them with the Intent, activity and join point to
 * onActivityResult_aroundBody32.
 */
package com.evtetec.id.android.activities;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure33 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure33(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onActivityResult_aroundBody32((DIDLightBoxActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
