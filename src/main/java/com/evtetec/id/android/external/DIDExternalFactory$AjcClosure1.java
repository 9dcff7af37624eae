/*
 * Runs the createExternal body for an intercepted call, using the arguments stored in the closure.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class DIDExternalFactory$AjcClosure1 extends AroundClosure {
    public DIDExternalFactory$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // Slot 0 holds the boxed request code and slot 1 the join point, in the order
        // createExternal packs them.
        return DIDExternalFactory.createExternal_aroundBody0(Conversions.intValue(objArr[0]), (org.aspectj.lang.JoinPoint) objArr[1]);
    }
}
