/*
 * Closure for getCoreServicesEnv; run ignores its args, calls getCoreServicesEnv_aroundBody44 with
 * the saved JoinPoint and returns that String to the advice.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure45 extends AroundClosure {
    public DIDSessionConfig$AjcClosure45(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfig.getCoreServicesEnv_aroundBody44((JoinPoint) state[0]);
    }
}
