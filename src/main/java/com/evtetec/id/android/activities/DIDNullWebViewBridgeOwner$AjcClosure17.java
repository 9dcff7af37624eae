/*
 * Carries one showClose call: run unboxes state[1] as showCloseButton and state[2] as
 * stopCloseEvent, in that order, takes the join point from state[3] and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDNullWebViewBridgeOwner$AjcClosure17 extends AroundClosure {
    public DIDNullWebViewBridgeOwner$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.showClose_aroundBody16((DIDNullWebViewBridgeOwner) this.state[0], Conversions.booleanValue(this.state[1]), Conversions.booleanValue(this.state[2]), (org.aspectj.lang.JoinPoint) this.state[3]);
        return null;
    }
}
