/*
 * AspectJ around closure for onKeyDown that targets onKeyDown_aroundBody22. run unboxes the key
 * code, passes the KeyEvent along, and boxes the boolean result as its return value.
 */
package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure23 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure23(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDLightBoxActivity.onKeyDown_aroundBody22((DIDLightBoxActivity) state[0], Conversions.intValue(state[1]), (KeyEvent) state[2], (org.aspectj.lang.JoinPoint) state[3]));
    }
}
