/*
 * Lets AspectJ around advice resume the second login launch body that takes optional configs.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure35 extends AroundClosure {
    public DIDSession$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The configs at state[1] sit between the session and JoinPoint; the body's result is not
        // used, so null is returned.
        DIDSession.launchLogin_aroundBody34((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
