/*
 * Carries one onReady call for a DIDNullWebViewBridgeOwner: run takes the owner from state[0] and
 * the join point from state[1], then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDNullWebViewBridgeOwner$AjcClosure5 extends AroundClosure {
    public DIDNullWebViewBridgeOwner$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.onReady_aroundBody4((DIDNullWebViewBridgeOwner) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
        return null;
    }
}
