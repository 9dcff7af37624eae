/*
 * Outer closure of getLBBaseUrl for the invocation count aspect; run calls
 * getLBBaseUrl_aroundBody48, which wraps the trace aspect around Closure47, and returns its
 * String.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure49 extends AroundClosure {
    public DIDSessionConfig$AjcClosure49(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDSessionConfig.getLBBaseUrl_aroundBody48((JoinPoint) state[0]);
    }
}
