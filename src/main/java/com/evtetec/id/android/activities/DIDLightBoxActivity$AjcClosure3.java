package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onNetworkReachabilityChange_aroundBody2 with the activity, the flag from state[1] and the
 * join point.
 */
public class DIDLightBoxActivity$AjcClosure3 extends a {
    public DIDLightBoxActivity$AjcClosure3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onNetworkReachabilityChange_aroundBody2((DIDLightBoxActivity) state[0], b_2.b(state[1]), (i.b.a.a) state[2]);
        return null;
    }
}
