/*
 * Closure that the aspect runs in place of loadGuest. Its state array holds the strategy, the
 * storage strategy and the join point, in that order, and run passes them to loadGuestBody.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDDefaultGuestDataInitializationStrategy$AjcClosure3 extends AroundClosure {

    public DIDDefaultGuestDataInitializationStrategy$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDDefaultGuestDataInitializationStrategy.loadGuestBody((DIDDefaultGuestDataInitializationStrategy) state[0], (DIDGuestDataStorageStrategy) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        // loadGuest returns void, so null stands as the closure's result.
        return null;
    }
}
