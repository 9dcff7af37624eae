package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onKeyDown_aroundBody4. Unlike the other closure for onKeyDown, run() declares Throwable, so
 * that body's exceptions pass through.
 */
public class DIDSocialRegistrationActivity$AjcClosure5 extends a {
    public DIDSocialRegistrationActivity$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        return b_2.a(DIDSocialRegistrationActivity.onKeyDown_aroundBody4((DIDSocialRegistrationActivity) this.state[0], b_2.d(this.state[1]), (KeyEvent) this.state[2], (i.b.a.a) this.state[3]));
    }
}
