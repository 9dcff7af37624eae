/*
 * AspectJ around-closure that runs the getEditableProfileFields body from its stored state, with
 * the manager, success callback, failure callback and join point in that order.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure17 extends AroundClosure {
    public DIDSessionManager$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.getEditableProfileFields_aroundBody16((DIDSessionManager) state[0], (IDIDSessionManager.RequestSuccess) state[1], (IDIDSessionManager.RequestFailure) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        // The body returns nothing, so run yields null.
        return null;
    }
}
