/*
 * Lets AspectJ around advice resume the token refresh failure handler of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure143 extends AroundClosure {
    public DIDSession$AjcClosure143(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is cast to the fully qualified DIDSessionManagerFailure, the JoinPoint follows
        // at index 2, and run returns null.
        DIDSession.onTokenRefreshFailure_aroundBody142((DIDSession) state[0], (com.evtetec.id.android.DIDSessionManagerFailure) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
