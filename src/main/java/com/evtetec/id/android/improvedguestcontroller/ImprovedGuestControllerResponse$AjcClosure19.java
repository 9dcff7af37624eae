/*
 * Calls getRawResponse's body on the instance in state[0] and returns the whole stored payload,
 * which is an empty JSONObject when the response was a connectivity error.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$AjcClosure19 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return ImprovedGuestControllerResponse.getRawResponseBody_aroundBody18((ImprovedGuestControllerResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
