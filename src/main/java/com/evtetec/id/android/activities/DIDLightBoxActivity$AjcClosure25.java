package com.evtetec.id.android.activities;

import i.b.b.a.a;

/**
 * Runs onPause_aroundBody24 for the activity in state[0], with state[1] as last argument.
 */
public class DIDLightBoxActivity$AjcClosure25 extends a {
    public DIDLightBoxActivity$AjcClosure25(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity.onPause_aroundBody24((DIDLightBoxActivity) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
