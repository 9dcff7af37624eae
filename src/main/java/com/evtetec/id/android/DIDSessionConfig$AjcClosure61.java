package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;
import i.b.b.a.Conversions;

public class DIDSessionConfig$AjcClosure61 extends Closure {
    public DIDSessionConfig$AjcClosure61(Object[] state) {
        super(state);
    }

    /**
     * Boxes the primitive result because run returns Object, and getShowSSOWelcomeView unboxes it
     * again.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDSessionConfig.getShowSSOWelcomeView_aroundBody60((JoinPoint) state[0]));
    }
}
