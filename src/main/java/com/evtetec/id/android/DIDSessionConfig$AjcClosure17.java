package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure17 extends Closure {
    public DIDSessionConfig$AjcClosure17(Object[] state) {
        super(state);
    }

    /**
     * state[0] holds only the join point, and getLanguagePreference casts the returned Object back
     * to String.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getLanguagePreference_aroundBody16((JoinPoint) state[0]);
    }
}
