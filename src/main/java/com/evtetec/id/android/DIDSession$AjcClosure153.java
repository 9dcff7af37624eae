/*
 * Lets AspectJ around advice resume the first body that sends a JSONObject of editable profile
 * fields.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDSession$AjcClosure153 extends AroundClosure {
    public DIDSession$AjcClosure153(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is the JSONObject payload, followed by the success and failure callbacks, with
        // the JoinPoint last at index 4.
        DIDSession.setEditableProfileFields_aroundBody152((DIDSession) state[0], (JSONObject) state[1], (DIDSession.RequestSuccess) state[2], (DIDSession.RequestFailure) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
