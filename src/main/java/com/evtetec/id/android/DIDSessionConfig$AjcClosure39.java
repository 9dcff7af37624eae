package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure39 extends Closure {
    public DIDSessionConfig$AjcClosure39(Object[] state) {
        super(state);
    }

    /**
     * Returns whether no canUseSite request is stored. state[0] is the join point.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCanUseSite_aroundBody38((JoinPoint) state[0]);
    }
}
