/*
 * Lets AspectJ around advice resume the second guest data refresh body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure125 extends AroundClosure {
    public DIDSession$AjcClosure125(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the session and state[1] its JoinPoint; run returns null because no result
        // is passed on.
        DIDSession.refreshGuestData_aroundBody124((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
