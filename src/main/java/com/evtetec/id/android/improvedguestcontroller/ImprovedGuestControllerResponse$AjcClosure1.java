/*
 * Runs the three-argument response constructor's body when the aspect proceeds. The state array
 * holds, in this order, the instance, the boxed status code, the data, the headers and the join
 * point. run unboxes the code with Conversions.intValue before the call.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.Map;

import org.json.JSONObject;

public class ImprovedGuestControllerResponse$AjcClosure1 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        ImprovedGuestControllerResponse.initFromParts_aroundBody0((ImprovedGuestControllerResponse) this.state[0], Conversions.intValue(this.state[1]), (JSONObject) this.state[2], (Map) this.state[3], (org.aspectj.lang.JoinPoint) this.state[4]);
        return null;
    }
}
