/*
 * Holds the arguments of isCriticalError for the aspect. The boolean from isCriticalErrorImpl is
 * boxed with Conversions.booleanObject, because run returns Object. The caller unboxes it with
 * booleanValue.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImprovedGuestControllerError$AjcClosure15 extends AroundClosure {
    public ImprovedGuestControllerError$AjcClosure15(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return Conversions.booleanObject(ImprovedGuestControllerError.isCriticalErrorImpl((ImprovedGuestControllerError) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]));
    }
}
