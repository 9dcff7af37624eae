/*
 * AspectJ around closure for the child web view client's page-start callback. run unpacks the
 * state array in the order onPageStarted packed it (client, view, url, favicon, join point), calls
 * onPageStartedBody and returns null.
 */
package com.evtetec.id.android.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$1$AjcClosure1 extends AroundClosure {
    public DIDLightBoxActivity$3$1$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3$1.onPageStartedBody((DIDLightBoxActivity$3$1) state[0], (WebView) state[1], (String) state[2], (Bitmap) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
