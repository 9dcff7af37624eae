/*
 * Outer closure of loadConfig, given to the invocation count aspect; run sends the saved Context
 * and JoinPoint to loadConfig_aroundBody2, which then wraps the trace aspect around Closure1.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure3 extends AroundClosure {
    public DIDSessionConfig$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDSessionConfig.loadConfig_aroundBody2((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
