package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs showCloseBody with the owner, both flags from state[1] and state[2], and the join point.
 */
public class DIDLightBoxActivity$3$AjcClosure17 extends a {
    public DIDLightBoxActivity$3$AjcClosure17(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity$3.showCloseBody((DIDLightBoxActivity$3) state[0], b_2.b(state[1]), b_2.b(state[2]), (i.b.a.a) state[3]);
        return null;
    }
}
