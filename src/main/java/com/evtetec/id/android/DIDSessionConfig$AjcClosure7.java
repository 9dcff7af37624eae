/*
 * Closure for setEnv; run casts the saved value in state[0] to String and calls setEnv_aroundBody6
 * with it and the JoinPoint, returning null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure7 extends AroundClosure {
    public DIDSessionConfig$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setEnv_aroundBody6((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
