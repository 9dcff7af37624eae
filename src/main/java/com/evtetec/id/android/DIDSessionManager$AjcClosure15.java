/*
 * AspectJ around-closure that runs the internalTokenRefresh body, with the manager in state[0] and
 * the join point in state[1].
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure15 extends AroundClosure {
    public DIDSessionManager$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.internalTokenRefresh_aroundBody14((DIDSessionManager) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        // The body returns nothing, so run yields null.
        return null;
    }
}
