/*
 * Closure for getDefaultLanguagePreference; run calls getDefaultLanguagePreference_aroundBody18
 * with the saved JoinPoint and returns the fixed String it produces, ignoring args.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure19 extends AroundClosure {
    public DIDSessionConfig$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getDefaultLanguagePreference_aroundBody18((JoinPoint) state[0]);
    }
}
