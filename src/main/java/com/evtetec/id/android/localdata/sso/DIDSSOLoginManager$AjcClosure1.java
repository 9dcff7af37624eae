/*
 * Carries the constructor's arguments into DIDInvocationCountAspect; run ignores its own argument,
 * unpacks state as manager, Context and join point, then calls initBody.
 */
package com.evtetec.id.android.localdata.sso;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOLoginManager$AjcClosure1 extends AroundClosure {
    public DIDSSOLoginManager$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSSOLoginManager.initBody((DIDSSOLoginManager) state[0], (Context) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
