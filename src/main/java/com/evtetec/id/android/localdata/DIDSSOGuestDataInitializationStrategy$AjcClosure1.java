/*
 * AspectJ around-closure: when run, it unpacks the context, default strategy and join point packed
 * by getInstance and calls getInstance_aroundBody0 with them, in that order.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataInitializationStrategy$AjcClosure1 extends AroundClosure {
    public DIDSSOGuestDataInitializationStrategy$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSSOGuestDataInitializationStrategy.getInstance_aroundBody0((Context) state[0], (DIDGuestDataInitializationStrategy) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    }
}
