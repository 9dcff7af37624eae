package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onWindowFocusChanged_aroundBody16 with the activity, the flag from state[1] and the join
 * point.
 */
public class DIDLightBoxActivity$AjcClosure17 extends a {
    public DIDLightBoxActivity$AjcClosure17(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onWindowFocusChanged_aroundBody16((DIDLightBoxActivity) state[0], b_2.b(state[1]), (i.b.a.a) state[2]);
        return null;
    }
}
