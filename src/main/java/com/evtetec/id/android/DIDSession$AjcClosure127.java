/*
 * Lets AspectJ around advice resume the first forced token refresh body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure127 extends AroundClosure {
    public DIDSession$AjcClosure127(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The refresh takes only the session and JoinPoint from state, and the closure returns
        // null to the advice.
        DIDSession.forceTokenRefresh_aroundBody126((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
