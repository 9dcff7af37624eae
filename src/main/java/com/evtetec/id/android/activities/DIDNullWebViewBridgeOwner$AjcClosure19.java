/*
 * Carries one externalLogin call: run passes state[1] as data and state[2] as options to the
 * owner's body, with the join point from state[3], and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDNullWebViewBridgeOwner$AjcClosure19 extends AroundClosure {
    public DIDNullWebViewBridgeOwner$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DIDNullWebViewBridgeOwner.externalLogin_aroundBody18((DIDNullWebViewBridgeOwner) this.state[0], (String) this.state[1], (String) this.state[2], (org.aspectj.lang.JoinPoint) this.state[3]);
        return null;
    }
}
