/*
 * Lets AspectJ around advice resume the SSO login success handler of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure145 extends AroundClosure {
    public DIDSession$AjcClosure145(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The DIDAdditionalAction at state[1] is passed to the body between the session and the
        // JoinPoint; null is returned.
        DIDSession.onSSOLoginSuccess_aroundBody144((DIDSession) state[0], (DIDAdditionalAction) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
