/*
 * Lets AspectJ around advice resume the network reachability change handler of a DIDSession, using
 * the arguments saved when the closure was built.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure1 extends AroundClosure {
    public DIDSession$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] holds a boxed Boolean, so Conversions.booleanValue unboxes it back to the
        // handler's primitive flag.
        DIDSession.onNetworkReachabilityChange_aroundBody0((DIDSession) state[0], Conversions.booleanValue(state[1]), (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
