/*
 * Lets AspectJ around advice resume the first stop body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure25 extends AroundClosure {
    public DIDSession$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments come only from the state array, and run returns null once the stop body
        // finishes.
        DIDSession.stop_aroundBody24((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
