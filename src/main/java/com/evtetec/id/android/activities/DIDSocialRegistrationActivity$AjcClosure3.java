/*
 * Carries one onKeyDown call: run reads the key code boxed in state[1], the KeyEvent in state[2]
 * and the join point in state[3], then boxes the body's boolean result.
 */
package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSocialRegistrationActivity$AjcClosure3 extends AroundClosure {
    public DIDSocialRegistrationActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.booleanObject(DIDSocialRegistrationActivity.onKeyDown_aroundBody2((DIDSocialRegistrationActivity) this.state[0], Conversions.intValue(this.state[1]), (KeyEvent) this.state[2], (org.aspectj.lang.JoinPoint) this.state[3]));
    }
}
