/*
 * Closure for getClientId; run ignores args, passes the JoinPoint from state[0] to
 * getClientId_aroundBody8 and returns the String it reads.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure9 extends AroundClosure {
    public DIDSessionConfig$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getClientId_aroundBody8((JoinPoint) state[0]);
    }
}
