/*
 * Outer closure of getGCBaseUrl for the invocation count aspect; run calls
 * getGCBaseUrl_aroundBody52, which wraps the trace aspect around Closure51, and returns its
 * String.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure53 extends AroundClosure {
    public DIDSessionConfig$AjcClosure53(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDSessionConfig.getGCBaseUrl_aroundBody52((JoinPoint) state[0]);
    }
}
