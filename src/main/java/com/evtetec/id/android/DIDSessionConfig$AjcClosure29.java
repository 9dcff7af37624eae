/*
 * Closure for setDebug; run casts state[0] to Boolean, which may be null, and passes it with the
 * JoinPoint to setDebug_aroundBody28, then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure29 extends AroundClosure {
    public DIDSessionConfig$AjcClosure29(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setDebug_aroundBody28((Boolean) state[0], (JoinPoint) state[1]);
        return null;
    }
}
