/*
 * Innermost closure of getGCBaseUrl, run under the trace aspect; it calls
 * getGCBaseUrl_aroundBody50 with the saved JoinPoint and returns the URL string it reads.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure51 extends AroundClosure {
    public DIDSessionConfig$AjcClosure51(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDSessionConfig.getGCBaseUrl_aroundBody50((JoinPoint) state[0]);
    }
}
