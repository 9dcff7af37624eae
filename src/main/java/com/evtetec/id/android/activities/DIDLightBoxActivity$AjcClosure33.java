package com.evtetec.id.android.activities;

import android.content.Intent;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onActivityResult_aroundBody32 with the activity, request code, result code, intent and join
 * point, read by index.
 */
public class DIDLightBoxActivity$AjcClosure33 extends a {
    public DIDLightBoxActivity$AjcClosure33(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDLightBoxActivity.onActivityResult_aroundBody32((DIDLightBoxActivity) state[0], b_2.d(state[1]), b_2.d(state[2]), (Intent) state[3], (i.b.a.a) state[4]);
        return null;
    }
}
