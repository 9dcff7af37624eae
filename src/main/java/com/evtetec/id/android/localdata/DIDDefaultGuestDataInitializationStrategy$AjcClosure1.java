/*
 * Closure that the aspect runs in place of getInstance; run ignores its arguments and passes the
 * join point held in state[0] to getInstanceBody.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDDefaultGuestDataInitializationStrategy$AjcClosure1 extends AroundClosure {

    public DIDDefaultGuestDataInitializationStrategy$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDDefaultGuestDataInitializationStrategy.getInstanceBody((org.aspectj.lang.JoinPoint) state[0]);
    }
}
