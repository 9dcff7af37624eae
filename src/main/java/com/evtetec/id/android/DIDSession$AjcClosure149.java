/*
 * Lets AspectJ around advice resume the first body that fetches editable profile fields through
 * success and failure callbacks.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure149 extends AroundClosure {
    public DIDSession$AjcClosure149(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The RequestSuccess and RequestFailure callbacks sit at state[1] and state[2]; run
        // returns null, so results can only come back through those callbacks.
        DIDSession.getEditableProfileFields_aroundBody148((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
