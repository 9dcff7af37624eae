/*
 * Lets AspectJ around advice resume the email-verified check of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure111 extends AroundClosure {
    public DIDSession$AjcClosure111(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The boolean answer is boxed by Conversions.booleanObject so the advice receives it as an
        // Object.
        return Conversions.booleanObject(DIDSession.isEmailVerified_aroundBody110((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
