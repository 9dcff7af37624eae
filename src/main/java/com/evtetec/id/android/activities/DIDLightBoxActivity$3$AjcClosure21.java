package com.evtetec.id.android.activities;

import i.b.b.a.a;

/**
 * Runs onOpenUrlBody with the owner, the url and options strings, and the join point.
 */
public class DIDLightBoxActivity$3$AjcClosure21 extends a {
    public DIDLightBoxActivity$3$AjcClosure21(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onOpenUrlBody((DIDLightBoxActivity$3) state[0], (String) state[1], (String) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
