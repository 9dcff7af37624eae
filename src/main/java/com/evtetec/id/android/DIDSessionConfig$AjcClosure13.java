/*
 * Closure for getCssOverrideUrl; run ignores its args, passes the JoinPoint saved in state[0] to
 * getCssOverrideUrl_aroundBody12 and returns that String to the advice.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure13 extends AroundClosure {
    public DIDSessionConfig$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCssOverrideUrl_aroundBody12((JoinPoint) state[0]);
    }
}
