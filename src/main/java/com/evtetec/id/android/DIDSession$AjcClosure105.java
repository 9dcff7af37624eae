/*
 * Lets AspectJ around advice resume the first logout body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure105 extends AroundClosure {
    public DIDSession$AjcClosure105(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds only the session and its JoinPoint; the body's result is dropped and run
        // returns null.
        DIDSession.logout_aroundBody104((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
