/*
 * Closure for getShowSSOWelcomeView; run calls getShowSSOWelcomeView_aroundBody60 and boxes the
 * primitive result with Conversions.booleanObject, because run must return an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionConfig$AjcClosure61 extends AroundClosure {
    public DIDSessionConfig$AjcClosure61(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDSessionConfig.getShowSSOWelcomeView_aroundBody60((JoinPoint) state[0]));
    }
}
