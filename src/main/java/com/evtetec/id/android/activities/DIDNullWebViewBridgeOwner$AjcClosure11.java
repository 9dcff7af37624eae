/*
 * Carries one onResponse call for a DIDNullWebViewBridgeOwner: run casts state[0] to the owner,
 * state[1] to the DIDResponse and state[2] to the join point, then returns null.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.DIDResponse;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDNullWebViewBridgeOwner$AjcClosure11 extends AroundClosure {
    public DIDNullWebViewBridgeOwner$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.onResponse_aroundBody10((DIDNullWebViewBridgeOwner) this.state[0], (DIDResponse) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
