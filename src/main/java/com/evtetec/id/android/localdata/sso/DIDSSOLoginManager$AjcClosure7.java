/*
 * Closure passed to DIDInvocationCountAspect by showWelcomeMessage; unlike its siblings, run
 * declares Throwable because showWelcomeMessageBody can throw while building the welcome view.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOLoginManager$AjcClosure7 extends AroundClosure {
    public DIDSSOLoginManager$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDSSOLoginManager.showWelcomeMessageBody((DIDSSOLoginManager) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
