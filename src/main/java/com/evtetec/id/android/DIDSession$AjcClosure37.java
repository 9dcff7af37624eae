/*
 * Lets AspectJ around advice resume the login launch body that takes no extra arguments.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure37 extends AroundClosure {
    public DIDSession$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds just the session and its JoinPoint, and run returns null when the launch
        // body ends.
        DIDSession.launchLogin_aroundBody36((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
