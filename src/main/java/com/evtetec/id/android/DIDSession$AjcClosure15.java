/*
 * Lets AspectJ around advice resume the Facebook capability check of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure15 extends AroundClosure {
    public DIDSession$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The boolean from the body is boxed with Conversions.booleanObject so it can leave run as
        // an Object.
        return Conversions.booleanObject(DIDSession.isFacebookCapable_aroundBody14((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
