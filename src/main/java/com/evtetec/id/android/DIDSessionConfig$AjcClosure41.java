/*
 * Closure for setCanUseSiteRequest; run casts state[0] to DIDRequest and calls
 * setCanUseSiteRequest_aroundBody40 with it and the JoinPoint, then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure41 extends AroundClosure {
    public DIDSessionConfig$AjcClosure41(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setCanUseSiteRequest_aroundBody40((DIDRequest) state[0], (JoinPoint) state[1]);
        return null;
    }
}
