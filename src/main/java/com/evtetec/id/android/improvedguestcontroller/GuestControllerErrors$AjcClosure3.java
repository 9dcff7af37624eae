/*
 * Holds the arguments of toString for the aspect. Run casts state to the errors instance and the
 * join point, and returns the pretty-printed array text.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerErrors$AjcClosure3 extends AroundClosure {
    public GuestControllerErrors$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return GuestControllerErrors.toStringImpl((GuestControllerErrors) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
