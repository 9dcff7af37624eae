/*
 * Lets AspectJ around advice resume the second body that fetches editable profile fields through
 * callbacks.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure151 extends AroundClosure {
    public DIDSession$AjcClosure151(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Callbacks are read from state[1] and state[2] in success-then-failure order; run returns
        // null, so any data must come back through them.
        DIDSession.getEditableProfileFields_aroundBody150((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
