/*
 * Closure that setClientId gives to the invocation count aspect; run forwards the saved client id
 * and JoinPoint to setClientId_aroundBody10 and returns null for the void setter.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure11 extends AroundClosure {
    public DIDSessionConfig$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setClientId_aroundBody10((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
