/*
 * Closure for isStatusBarHidden; run passes the JoinPoint in state[0] to
 * isStatusBarHidden_aroundBody30, propagates any Throwable from it, and returns its Boolean.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure31 extends AroundClosure {
    public DIDSessionConfig$AjcClosure31(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return DIDSessionConfig.isStatusBarHidden_aroundBody30((JoinPoint) state[0]);
    }
}
