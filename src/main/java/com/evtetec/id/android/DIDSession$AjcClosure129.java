/*
 * Lets AspectJ around advice resume the second forced token refresh body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure129 extends AroundClosure {
    public DIDSession$AjcClosure129(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments come from the state array, not from run's args parameter; null is returned
        // once the body finishes.
        DIDSession.forceTokenRefresh_aroundBody128((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
