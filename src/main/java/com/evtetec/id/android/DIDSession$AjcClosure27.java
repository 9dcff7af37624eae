/*
 * Lets AspectJ around advice resume the second stop body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure27 extends AroundClosure {
    public DIDSession$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The session at state[0] and JoinPoint at state[1] are the only inputs; run always
        // returns null.
        DIDSession.stop_aroundBody26((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
