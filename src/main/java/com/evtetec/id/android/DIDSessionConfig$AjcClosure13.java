package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure13 extends Closure {
    public DIDSessionConfig$AjcClosure13(Object[] state) {
        super(state);
    }

    /**
     * state[0] is the join point. The URL comes back as Object and getCssOverrideUrl casts it.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCssOverrideUrl_aroundBody12((JoinPoint) state[0]);
    }
}
