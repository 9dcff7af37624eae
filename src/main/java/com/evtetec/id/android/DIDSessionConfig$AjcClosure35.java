/*
 * Closure for getDoNotDisturb; run ignores args, calls getDoNotDisturb_aroundBody34 with the
 * JoinPoint from state[0] and returns the Boolean it reads.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure35 extends AroundClosure {
    public DIDSessionConfig$AjcClosure35(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getDoNotDisturb_aroundBody34((JoinPoint) state[0]);
    }
}
