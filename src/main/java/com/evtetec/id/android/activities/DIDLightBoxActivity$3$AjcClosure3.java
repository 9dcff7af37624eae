package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onProgressChangedBody with the owner, the progress from state[1] and the join point.
 */
public class DIDLightBoxActivity$3$AjcClosure3 extends a {
    public DIDLightBoxActivity$3$AjcClosure3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onProgressChangedBody((DIDLightBoxActivity$3) state[0], b_2.d(state[1]), (i.b.a.a) state[2]);
        return null;
    }
}
