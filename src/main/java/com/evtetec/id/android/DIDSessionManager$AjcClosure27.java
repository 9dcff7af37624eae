/*
 * AspectJ around-closure that runs the resetInternalState body, with the manager in state[0] and
 * the join point in state[1].
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure27 extends AroundClosure {
    public DIDSessionManager$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.resetInternalState_aroundBody26((DIDSessionManager) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        // The body returns nothing, so run yields null.
        return null;
    }
}
