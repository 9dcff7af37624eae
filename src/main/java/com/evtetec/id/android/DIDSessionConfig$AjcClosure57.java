package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure57 extends Closure {
    public DIDSessionConfig$AjcClosure57(Object[] state) {
        super(state);
    }

    /**
     * state[0] is the join point, and getSSONamespace casts the returned Object back to String.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getSSONamespace_aroundBody56((JoinPoint) state[0]);
    }
}
