/*
 * Closure for getCountryPreference; run takes the JoinPoint from state[0], calls
 * getCountryPreference_aroundBody22 and returns that String to the invocation count aspect.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure23 extends AroundClosure {
    public DIDSessionConfig$AjcClosure23(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCountryPreference_aroundBody22((JoinPoint) state[0]);
    }
}
