package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure23 extends Closure {
    public DIDSessionConfig$AjcClosure23(Object[] state) {
        super(state);
    }

    /**
     * state[0] is the join point, and getCountryPreference casts the returned Object back to
     * String.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCountryPreference_aroundBody22((JoinPoint) state[0]);
    }
}
