/*
 * AspectJ around-closure that loadGuest passes to the aspect; running it unpacks the strategy
 * instance, the storage strategy and the join point, runs loadGuest_aroundBody2 and returns null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataInitializationStrategy$AjcClosure3 extends AroundClosure {
    public DIDSSOGuestDataInitializationStrategy$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDSSOGuestDataInitializationStrategy.loadGuest_aroundBody2((DIDSSOGuestDataInitializationStrategy) state[0], (DIDGuestDataStorageStrategy) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
