package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure37 extends Closure {
    public DIDSessionConfig$AjcClosure37(Object[] state) {
        super(state);
    }

    /**
     * Reads doNotDisturb from state[0] and the join point from state[1], then returns null for the
     * void body.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setDoNotDisturb_aroundBody36((Boolean) state[0], (JoinPoint) state[1]);
        return null;
    }
}
