/*
 * Closure for hasChanges. Its run calls hasChangesBody4 with the captured phone and join point,
 * then boxes the boolean through Conversions.booleanObject so it can pass back as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestPhone$AjcClosure5 extends AroundClosure {
    public DIDGuestPhone$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuestPhone.hasChangesBody4((DIDGuestPhone) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
