/*
 * Carries one onNetworkReachabilityChange call for a DIDSocialRegistrationActivity: run unboxes
 * the flag in state[1], takes the join point from state[2] and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSocialRegistrationActivity$AjcClosure1 extends AroundClosure {
    public DIDSocialRegistrationActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDSocialRegistrationActivity.onNetworkReachabilityChange_aroundBody0((DIDSocialRegistrationActivity) this.state[0], Conversions.booleanValue(this.state[1]), (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
