/*
 * Innermost closure of getLBBaseUrl, run under the trace aspect; it passes the saved JoinPoint to
 * getLBBaseUrl_aroundBody46 and returns the URL string that body reads.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure47 extends AroundClosure {
    public DIDSessionConfig$AjcClosure47(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDSessionConfig.getLBBaseUrl_aroundBody46((JoinPoint) state[0]);
    }
}
