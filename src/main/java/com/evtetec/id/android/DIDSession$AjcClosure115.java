/*
 * Lets AspectJ around advice resume the can-use-site query of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure115 extends AroundClosure {
    public DIDSession$AjcClosure115(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's boolean is boxed with Conversions.booleanObject before it goes back to the
        // advice as an Object.
        return Conversions.booleanObject(DIDSession.getCanUseSite_aroundBody114((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
