/*
 * Closure for the deprecated getDebug; run forwards the saved JoinPoint to getDebug_aroundBody26,
 * lets any Throwable from it propagate, and returns its Boolean.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure27 extends AroundClosure {
    public DIDSessionConfig$AjcClosure27(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDSessionConfig.getDebug_aroundBody26((JoinPoint) state[0]);
    }
}
