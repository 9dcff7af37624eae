/*
 * Lets AspectJ around advice resume the guest data getter of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure29 extends AroundClosure {
    public DIDSession$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's return value is passed straight back to the advice, with no boxing step.
        return DIDSession.getGuestData_aroundBody28((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
