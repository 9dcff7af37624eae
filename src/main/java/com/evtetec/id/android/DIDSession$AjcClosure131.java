/*
 * Lets AspectJ around advice resume the forced token refresh variant that takes success and
 * failure callbacks.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure131 extends AroundClosure {
    public DIDSession$AjcClosure131(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] and state[2] are cast to the RequestSuccess and RequestFailure callbacks in
        // that order, and the JoinPoint sits at index 3.
        DIDSession.forceTokenRefresh_aroundBody130((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
