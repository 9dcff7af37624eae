/*
 * Lets AspectJ around advice resume the second logout body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure107 extends AroundClosure {
    public DIDSession$AjcClosure107(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only state matters here: state[0] is the session and state[1] its JoinPoint, and run
        // always returns null.
        DIDSession.logout_aroundBody106((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
