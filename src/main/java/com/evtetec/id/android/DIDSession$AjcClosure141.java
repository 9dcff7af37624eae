/*
 * Lets AspectJ around advice resume the token refresh success handler of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure141 extends AroundClosure {
    public DIDSession$AjcClosure141(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is cast to DIDAdditionalAction and passed on with the session and JoinPoint;
        // the result is null.
        DIDSession.onTokenRefreshSuccess_aroundBody140((DIDSession) state[0], (DIDAdditionalAction) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
