/*
 * Runs the getRequestCode body with the stored namespace and join point, and boxes its int result.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class DIDExternalUtils$AjcClosure5 extends AroundClosure {
    public DIDExternalUtils$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // The cast relies on getRequestCode putting the namespace in slot 0, and a null namespace
        // passes through the cast unchanged.
        return Conversions.intObject(DIDExternalUtils.getRequestCode_aroundBody4((String) objArr[0], (org.aspectj.lang.JoinPoint) objArr[1]));
    }
}
