package com.evtetec.id.android;

import android.content.Context;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure1 extends Closure {
    public DIDSessionConfig$AjcClosure1(Object[] state) {
        super(state);
    }

    /**
     * Innermost step for loadConfig. The state holds the Context and then the join point, and the
     * method returns null because the body is void.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.loadConfig_aroundBody0((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
