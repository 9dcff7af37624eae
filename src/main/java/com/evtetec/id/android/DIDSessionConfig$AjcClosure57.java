/*
 * Closure for getSSONamespace; run takes the JoinPoint from state[0], calls
 * getSSONamespace_aroundBody56 and returns that String to the invocation count aspect.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure57 extends AroundClosure {
    public DIDSessionConfig$AjcClosure57(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getSSONamespace_aroundBody56((JoinPoint) state[0]);
    }
}
