/*
 * Closure for setSSONamespace; run casts state[0] to String and passes it with the saved JoinPoint
 * to setSSONamespace_aroundBody54, then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure55 extends AroundClosure {
    public DIDSessionConfig$AjcClosure55(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setSSONamespace_aroundBody54((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
