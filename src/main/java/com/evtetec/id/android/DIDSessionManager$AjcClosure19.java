/*
 * AspectJ around-closure that runs the setEditableProfileFields body from its stored state: the
 * manager, the JSON fields, success callback, failure callback and join point, in that order.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDSessionManager$AjcClosure19 extends AroundClosure {
    public DIDSessionManager$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.setEditableProfileFields_aroundBody18((DIDSessionManager) state[0], (JSONObject) state[1], (IDIDSessionManager.RequestSuccess) state[2], (IDIDSessionManager.RequestFailure) state[3], (org.aspectj.lang.JoinPoint) state[4]);
        // The body returns nothing, so run yields null.
        return null;
    }
}
