/*
 * Replays the no-argument launchReauth call: state holds only the session and join point, and run
 * passes both to launchReauth_aroundBody44 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure45 extends AroundClosure {
    public DIDSession$AjcClosure45(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        DIDSession.launchReauth_aroundBody44((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
