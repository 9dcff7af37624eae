/*
 * Closure for getCanUseSite; run calls getCanUseSite_aroundBody38 with the saved JoinPoint and
 * returns its Boolean, which is true when no request is stored.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure39 extends AroundClosure {
    public DIDSessionConfig$AjcClosure39(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCanUseSite_aroundBody38((JoinPoint) state[0]);
    }
}
