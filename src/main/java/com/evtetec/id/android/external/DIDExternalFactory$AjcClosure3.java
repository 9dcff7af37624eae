/*
 * Runs the isExternal body for an intercepted call and boxes its boolean result.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class DIDExternalFactory$AjcClosure3 extends AroundClosure {
    public DIDExternalFactory$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // The result is boxed because run must return an Object, and isExternal unboxes it again
        // with Conversions.booleanValue.
        return Conversions.booleanObject(DIDExternalFactory.isExternal_aroundBody2(Conversions.intValue(objArr[0]), (org.aspectj.lang.JoinPoint) objArr[1]));
    }
}
