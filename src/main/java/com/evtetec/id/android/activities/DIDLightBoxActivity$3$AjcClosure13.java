package com.evtetec.id.android.activities;

import com.evtetec.id.android.DIDResponse;

import i.b.b.a.a;

/**
 * Runs onFinishBody with the owner, the response and the join point, read by fixed index.
 */
public class DIDLightBoxActivity$3$AjcClosure13 extends a {
    public DIDLightBoxActivity$3$AjcClosure13(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onFinishBody((DIDLightBoxActivity$3) state[0], (DIDResponse) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
