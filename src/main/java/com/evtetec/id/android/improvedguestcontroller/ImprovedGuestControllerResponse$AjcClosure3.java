/*
 * Runs the NetworkResponse constructor's body with the instance, the response and the join point
 * taken from state[0] to state[2]. That body assigns nothing, so run just returns null afterwards.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.NetworkResponse;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$AjcClosure3 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ImprovedGuestControllerResponse.initFromResponse_aroundBody2((ImprovedGuestControllerResponse) this.state[0], (NetworkResponse) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
