/*
 * Lets AspectJ around advice resume the inline newsletters setter of a DIDSession.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure157 extends AroundClosure {
    public DIDSession$AjcClosure157(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Five arguments are unpacked from state in order: session, Context, NewsletterDetails,
        // DIDOptionalConfigs and OneIDCallback, with the JoinPoint at index 5.
        DIDSession.setInlineNewsletters_aroundBody156((DIDSession) state[0], (Context) state[1], (NewsletterDetails) state[2], (DIDOptionalConfigs) state[3], (OneIDCallback) state[4], (org.aspectj.lang.JoinPoint) state[5]);
        return null;
    }
}
