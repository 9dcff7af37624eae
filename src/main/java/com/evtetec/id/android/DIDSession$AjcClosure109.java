/*
 * Lets AspectJ around advice resume the logged-in check of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure109 extends AroundClosure {
    public DIDSession$AjcClosure109(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The primitive boolean result is boxed with Conversions.booleanObject, because run must
        // return an Object to the advice.
        return Conversions.booleanObject(DIDSession.isLoggedIn_aroundBody108((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
