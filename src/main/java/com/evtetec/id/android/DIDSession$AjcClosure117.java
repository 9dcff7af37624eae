/*
 * Lets AspectJ around advice resume the do-not-disturb getter of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure117 extends AroundClosure {
    public DIDSession$AjcClosure117(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's result is returned as is, with no boxing step, unlike the boolean checks.
        return DIDSession.getDoNotDisturb_aroundBody116((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
