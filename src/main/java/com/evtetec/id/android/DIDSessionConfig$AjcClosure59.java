/*
 * Closure for setShowSSOWelcomeView; state[0] holds the flag boxed as a Boolean, so run unboxes it
 * with Conversions.booleanValue before calling setShowSSOWelcomeView_aroundBody58, then returns
 * null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionConfig$AjcClosure59 extends AroundClosure {
    public DIDSessionConfig$AjcClosure59(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setShowSSOWelcomeView_aroundBody58(Conversions.booleanValue(state[0]), (JoinPoint) state[1]);
        return null;
    }
}
