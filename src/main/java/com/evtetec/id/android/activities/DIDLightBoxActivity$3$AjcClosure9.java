/*
 * AspectJ around closure for the bridge owner's onCreateWindow. run unboxes the dialog and
 * user-gesture flags and calls onCreateWindowBody. It re-boxes that method's boolean result as the
 * closure's return value, so the caller can unbox it.
 */
package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$3$AjcClosure9 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure9(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDLightBoxActivity$3.onCreateWindowBody((DIDLightBoxActivity$3) state[0], (WebView) state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), (Message) state[4], (org.aspectj.lang.JoinPoint) state[5]));
    }
}
