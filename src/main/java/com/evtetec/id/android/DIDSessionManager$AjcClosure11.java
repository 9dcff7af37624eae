/*
 * AspectJ around-closure that runs the getActivityStatus body from its stored state. It passes the
 * manager, a string, both callbacks, a second string and the join point.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure11 extends AroundClosure {
    public DIDSessionManager$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.getActivityStatus_aroundBody10((DIDSessionManager) state[0], (String) state[1], (IDIDSessionManager.RequestSuccess) state[2], (IDIDSessionManager.RequestFailure) state[3], (String) state[4], (org.aspectj.lang.JoinPoint) state[5]);
        // The body returns nothing, so run yields null.
        return null;
    }
}
