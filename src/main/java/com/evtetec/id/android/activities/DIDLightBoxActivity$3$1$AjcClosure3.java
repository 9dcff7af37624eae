/*
 * AspectJ around closure for the child client's page-finish callback. run unpacks client, view,
 * url and join point from the state array, in packing order, and calls onPageFinishedBody,
 * returning null.
 */
package com.evtetec.id.android.activities;

import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$1$AjcClosure3 extends AroundClosure {
    public DIDLightBoxActivity$3$1$AjcClosure3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3$1.onPageFinishedBody((DIDLightBoxActivity$3$1) state[0], (WebView) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
