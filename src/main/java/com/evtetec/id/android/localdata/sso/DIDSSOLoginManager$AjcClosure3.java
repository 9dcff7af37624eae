/*
 * Closure passed to DIDInvocationCountAspect by onSuccessfulSSOLogin; run unpacks state as
 * manager, storage strategy, JSON data and join point, in the order the caller packed them, and
 * calls onSuccessfulSSOLoginBody.
 */
package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDSSOLoginManager$AjcClosure3 extends AroundClosure {
    public DIDSSOLoginManager$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSSOLoginManager.onSuccessfulSSOLoginBody((DIDSSOLoginManager) state[0],
        (DIDGuestDataStorageStrategy) state[1], (JSONObject) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
