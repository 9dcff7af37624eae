/*
 * AspectJ around closure that passes the activity and join point from its state array to
 * DIDLightBoxActivity.onResumeWebView_aroundBody12, returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure13 extends AroundClosure {
    public DIDLightBoxActivity$AjcClosure13(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onResumeWebView_aroundBody12((DIDLightBoxActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
