/*
 * Calls getHeaders' body on the instance in state[0] and returns the stored header map as is,
 * which is null whenever null headers were passed to the constructor.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$AjcClosure15 extends AroundClosure {
    public ImprovedGuestControllerResponse$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return ImprovedGuestControllerResponse.getHeadersBody_aroundBody14((ImprovedGuestControllerResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
