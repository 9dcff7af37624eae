/*
 * Carries one showLoader call: run unboxes the flag in state[1] with Conversions.booleanValue, so
 * the owner must store it boxed, and passes state[2] as the join point.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDNullWebViewBridgeOwner$AjcClosure15 extends AroundClosure {
    public DIDNullWebViewBridgeOwner$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.showLoader_aroundBody14((DIDNullWebViewBridgeOwner) this.state[0], Conversions.booleanValue(this.state[1]), (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
