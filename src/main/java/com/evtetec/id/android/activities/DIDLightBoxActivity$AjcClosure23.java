package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Returns the result of onKeyDown_aroundBody22, reading the key code, event and join point by
 * index.
 */
public class DIDLightBoxActivity$AjcClosure23 extends a {
    public DIDLightBoxActivity$AjcClosure23(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        return b_2.a(DIDLightBoxActivity.onKeyDown_aroundBody22((DIDLightBoxActivity) state[0], b_2.d(state[1]), (KeyEvent) state[2], (i.b.a.a) state[3]));
    }
}
