/*
 * Lets AspectJ around advice resume the first start body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure21 extends AroundClosure {
    public DIDSession$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the session and its JoinPoint are kept in state; run returns null when start
        // completes.
        DIDSession.start_aroundBody20((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
