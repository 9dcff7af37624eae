/*
 * Holds the arguments of the VolleyError constructor for the aspect. Run unpacks the instance, the
 * error and the join point, calls initVolleyBody2, and returns null, as constructors give no
 * value.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.VolleyError;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerError$AjcClosure3 extends AroundClosure {
    public ImprovedGuestControllerError$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ImprovedGuestControllerError.initVolleyBody2((ImprovedGuestControllerError) this.state[0], (VolleyError) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
