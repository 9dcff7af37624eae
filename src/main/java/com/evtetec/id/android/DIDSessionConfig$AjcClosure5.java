/*
 * Closure for getEnv; run ignores args, hands the JoinPoint in state[0] to getEnv_aroundBody4 and
 * returns the String it reads.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure5 extends AroundClosure {
    public DIDSessionConfig$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getEnv_aroundBody4((JoinPoint) state[0]);
    }
}
