/*
 * Carries one onProgressChanged call: run unboxes the progress value in state[1] with
 * Conversions.intValue, so it must be stored boxed, and passes state[2] as the join point.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDNullWebViewBridgeOwner$AjcClosure3 extends AroundClosure {
    public DIDNullWebViewBridgeOwner$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.onProgressChanged_aroundBody2((DIDNullWebViewBridgeOwner) this.state[0], Conversions.intValue(this.state[1]), (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
