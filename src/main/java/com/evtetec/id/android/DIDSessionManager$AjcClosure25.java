/*
 * AspectJ around-closure that runs the shutdown body, with the manager in state[0] and the join
 * point in state[1].
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure25 extends AroundClosure {
    public DIDSessionManager$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.shutdown_aroundBody24((DIDSessionManager) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        // The body returns nothing, so run yields null.
        return null;
    }
}
