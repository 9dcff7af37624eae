/*
 * Lets AspectJ around advice resume the low trust query of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure113 extends AroundClosure {
    public DIDSession$AjcClosure113(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run returns the body's primitive boolean boxed through Conversions.booleanObject, since
        // the closure contract returns Object.
        return Conversions.booleanObject(DIDSession.getLowTrust_aroundBody112((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
