/*
 * Carries an onKeyDown call with the same state layout as AjcClosure3, but routes it to
 * onKeyDown_aroundBody4. Its run declares throws Throwable, so failures from that body propagate
 * to the caller.
 */
package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSocialRegistrationActivity$AjcClosure5 extends AroundClosure {
    public DIDSocialRegistrationActivity$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        return Conversions.booleanObject(DIDSocialRegistrationActivity.onKeyDown_aroundBody4((DIDSocialRegistrationActivity) this.state[0], Conversions.intValue(this.state[1]), (KeyEvent) this.state[2], (org.aspectj.lang.JoinPoint) this.state[3]));
    }
}
