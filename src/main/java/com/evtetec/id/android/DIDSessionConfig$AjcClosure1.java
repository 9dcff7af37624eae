/*
 * Innermost link of loadConfig's two layers of advice: run ignores args and passes the saved
 * Context and JoinPoint to loadConfig_aroundBody0, then returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure1 extends AroundClosure {
    public DIDSessionConfig$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.loadConfig_aroundBody0((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
