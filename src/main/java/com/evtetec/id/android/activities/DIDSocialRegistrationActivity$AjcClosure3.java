package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onKeyDown_aroundBody2; the key code is in state[1] and the KeyEvent in state[2].
 */
public class DIDSocialRegistrationActivity$AjcClosure3 extends a {
    public DIDSocialRegistrationActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return b_2.a(DIDSocialRegistrationActivity.onKeyDown_aroundBody2((DIDSocialRegistrationActivity) this.state[0], b_2.d(this.state[1]), (KeyEvent) this.state[2], (i.b.a.a) this.state[3]));
    }
}
