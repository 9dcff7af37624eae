/*
 * Lets AspectJ around advice resume the first login launch body that takes optional configs.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure33 extends AroundClosure {
    public DIDSession$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is cast to DIDOptionalConfigs and passed with the session and JoinPoint; the
        // closure returns null.
        DIDSession.launchLogin_aroundBody32((DIDSession) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
