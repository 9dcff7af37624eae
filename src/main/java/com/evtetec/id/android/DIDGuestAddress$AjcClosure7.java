/*
 * Closure for hasChanges. Its run calls hasChangesBody6 with the captured address and join point,
 * then boxes the primitive result through Conversions.booleanObject so it can travel back through
 * weaveJoinPoint as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuestAddress$AjcClosure7 extends AroundClosure {
    public DIDGuestAddress$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuestAddress.hasChangesBody6((DIDGuestAddress) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
