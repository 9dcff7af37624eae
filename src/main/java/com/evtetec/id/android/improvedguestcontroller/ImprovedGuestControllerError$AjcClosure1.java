/*
 * Holds the arguments of the JSONObject constructor for the aspect. Run unpacks the instance, the
 * raw JSON and the join point, calls initBody0 to fill the fields, and returns null.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class ImprovedGuestControllerError$AjcClosure1 extends AroundClosure {
    public ImprovedGuestControllerError$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ImprovedGuestControllerError.initBody0((ImprovedGuestControllerError) this.state[0], (JSONObject) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
