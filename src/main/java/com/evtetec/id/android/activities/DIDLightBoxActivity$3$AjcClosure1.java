package com.evtetec.id.android.activities;

import i.b.b.a.a;

/**
 * Runs onPageStartedBody for the owner in state[0], passing state[1] as the join point.
 */
public class DIDLightBoxActivity$3$AjcClosure1 extends a {
    public DIDLightBoxActivity$3$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onPageStartedBody((DIDLightBoxActivity$3) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
