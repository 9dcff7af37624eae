/*
 * Lets AspectJ around advice resume the login launch body that takes a single string.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure39 extends AroundClosure {
    public DIDSession$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is the String argument and state[2] the JoinPoint, read in that order; null is
        // returned afterwards.
        DIDSession.launchLogin_aroundBody38((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
