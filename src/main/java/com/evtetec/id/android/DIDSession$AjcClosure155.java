/*
 * Lets AspectJ around advice resume the second body that sends a JSONObject of editable profile
 * fields.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDSession$AjcClosure155 extends AroundClosure {
    public DIDSession$AjcClosure155(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments come from state as session, JSONObject, RequestSuccess, RequestFailure and
        // JoinPoint; run returns null, so outcomes arrive only through the callbacks.
        DIDSession.setEditableProfileFields_aroundBody154((DIDSession) state[0], (JSONObject) state[1], (DIDSession.RequestSuccess) state[2], (DIDSession.RequestFailure) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
