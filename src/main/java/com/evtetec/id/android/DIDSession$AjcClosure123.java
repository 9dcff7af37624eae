/*
 * Lets AspectJ around advice resume the first guest data refresh body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure123 extends AroundClosure {
    public DIDSession$AjcClosure123(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the session and JoinPoint are read from state; the body's result is not used and
        // run returns null.
        DIDSession.refreshGuestData_aroundBody122((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
