/*
 * Lets AspectJ around advice resume the body that clears a DIDSession's default optional configs.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure13 extends AroundClosure {
    public DIDSession$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the session and its JoinPoint are stored in state; the body's result is dropped and
        // null returned.
        DIDSession.clearDefaultOptionalConfigs_aroundBody12((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
