/*
 * Lets AspectJ around advice resume the second start body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure23 extends AroundClosure {
    public DIDSession$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] and state[1] supply the session and JoinPoint; the body's result is not used
        // and null is returned.
        DIDSession.start_aroundBody22((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
