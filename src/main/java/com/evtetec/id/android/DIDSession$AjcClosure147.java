/*
 * Lets AspectJ around advice resume the SSO login failure handler of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure147 extends AroundClosure {
    public DIDSession$AjcClosure147(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] carries the DIDSessionManagerFailure cast back to its type, and the JoinPoint
        // is the final element at index 2.
        DIDSession.onSSOLoginFailure_aroundBody146((DIDSession) state[0], (com.evtetec.id.android.DIDSessionManagerFailure) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
