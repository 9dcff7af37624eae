package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;

public class DIDSessionConfig$AjcClosure43 extends Closure {
    public DIDSessionConfig$AjcClosure43(Object[] state) {
        super(state);
    }

    /**
     * state[0] is the join point, and getCanUseSiteRequest casts the returned Object back to
     * DIDRequest.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCanUseSiteRequest_aroundBody42((JoinPoint) state[0]);
    }
}
