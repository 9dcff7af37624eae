package com.evtetec.id.android.activities;

import i.b.b.a.a;

/**
 * Runs onReadyBody for the owner in state[0], passing state[1] as the join point.
 */
public class DIDLightBoxActivity$3$AjcClosure5 extends a {
    public DIDLightBoxActivity$3$AjcClosure5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onReadyBody((DIDLightBoxActivity$3) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
