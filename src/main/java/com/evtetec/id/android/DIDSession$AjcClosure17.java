/*
 * Lets AspectJ around advice resume the Google Plus capability check of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure17 extends AroundClosure {
    public DIDSession$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The primitive boolean answer is boxed by Conversions.booleanObject, because run has to
        // return an Object to the advice.
        return Conversions.booleanObject(DIDSession.isGooglePlusCapable_aroundBody16((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
