package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure5 extends Closure {
    public DIDSessionConfig$AjcClosure5(Object[] state) {
        super(state);
    }

    /**
     * state[0] is the join point, and getEnv casts the returned Object back to String.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getEnv_aroundBody4((JoinPoint) state[0]);
    }
}
