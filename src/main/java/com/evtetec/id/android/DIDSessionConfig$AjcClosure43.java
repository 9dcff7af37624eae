/*
 * Closure for getCanUseSiteRequest; run passes the JoinPoint in state[0] to
 * getCanUseSiteRequest_aroundBody42 and returns the DIDRequest it reads, possibly null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure43 extends AroundClosure {
    public DIDSessionConfig$AjcClosure43(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCanUseSiteRequest_aroundBody42((JoinPoint) state[0]);
    }
}
