package com.evtetec.id.android;

import i.b.a.JoinPoint;
import i.b.b.a.Closure;
import i.b.b.a.Conversions;

public class DIDSessionConfig$AjcClosure59 extends Closure {
    public DIDSessionConfig$AjcClosure59(Object[] state) {
        super(state);
    }

    /**
     * Unboxes the flag that setShowSSOWelcomeView boxed into state[0]. state[1] is the join point,
     * and the method returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setShowSSOWelcomeView_aroundBody58(Conversions.booleanValue(state[0]), (JoinPoint) state[1]);
        return null;
    }
}
