/*
 * Closure passed to DIDInvocationCountAspect by onFailureSSOLogin; run takes the manager from
 * state[0] and the join point from state[1], then calls onFailureSSOLoginBody.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOLoginManager$AjcClosure5 extends AroundClosure {
    public DIDSSOLoginManager$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSSOLoginManager.onFailureSSOLoginBody((DIDSSOLoginManager) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
