/*
 * Lets AspectJ around advice resume one email verification launch body on a DIDSession.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure101 extends AroundClosure {
    public DIDSession$AjcClosure101(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args parameter; the session, Context, configs and callback come from the
        // state array filled by the constructor, with the JoinPoint last.
        DIDSession.launchEmailVerification_aroundBody100((DIDSession) state[0], (Context) state[1], (DIDOptionalConfigs) state[2], (OneIDCallback) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
