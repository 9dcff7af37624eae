/*
 * Lets AspectJ around advice resume the body that sets a DIDSession's default optional configs.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure11 extends AroundClosure {
    public DIDSession$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is cast to DIDOptionalConfigs and passed with the session and JoinPoint; run
        // returns null afterwards.
        DIDSession.setDefaultOptionalConfigs_aroundBody10((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
