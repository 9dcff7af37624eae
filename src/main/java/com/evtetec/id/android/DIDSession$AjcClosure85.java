/*
 * Replays launchResetPassword with no argument: state carries only the session and join point,
 * which run hands to launchResetPassword_aroundBody84 before returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure85 extends AroundClosure {
    public DIDSession$AjcClosure85(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchResetPassword_aroundBody84((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
