/*
 * Closure for the static validGuestJSON(). With no DIDGuest instance involved, state is {json,
 * join point}. It boxes the result of JoinPoint_validGuestJSONImpl with Conversions.booleanObject
 * for run's Object return.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.json.JSONObject;

public class DIDGuest$AjcClosure59 extends AroundClosure {
    public DIDGuest$AjcClosure59(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_validGuestJSONImpl((JSONObject) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
