package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onNetworkReachabilityChange's body; the flag is in state[1] and the join point in state[2].
 */
public class DIDSocialRegistrationActivity$AjcClosure1 extends a {
    public DIDSocialRegistrationActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDSocialRegistrationActivity.onNetworkReachabilityChange_aroundBody0((DIDSocialRegistrationActivity) this.state[0], b_2.b(this.state[1]), (i.b.a.a) this.state[2]);
        return null;
    }
}
