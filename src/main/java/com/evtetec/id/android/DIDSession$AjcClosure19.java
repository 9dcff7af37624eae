/*
 * Lets AspectJ around advice resume the Google capability check of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure19 extends AroundClosure {
    public DIDSession$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The boolean from the body is boxed through Conversions.booleanObject before it is handed
        // to the advice.
        return Conversions.booleanObject(DIDSession.isGoogleCapable_aroundBody18((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
