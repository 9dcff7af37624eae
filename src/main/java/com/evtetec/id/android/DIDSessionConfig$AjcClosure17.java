/*
 * Closure for getLanguagePreference; run hands the JoinPoint in state[0] to
 * getLanguagePreference_aroundBody16 and returns its String result to the calling aspect.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure17 extends AroundClosure {
    public DIDSessionConfig$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getLanguagePreference_aroundBody16((JoinPoint) state[0]);
    }
}
