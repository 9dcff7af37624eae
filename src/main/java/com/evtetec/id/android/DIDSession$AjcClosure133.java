/*
 * Lets AspectJ around advice resume a newsletters launch body taking configs and a string.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure133 extends AroundClosure {
    public DIDSession$AjcClosure133(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is cast to DIDOptionalConfigs and state[2] to String, so a reordered state
        // array would fail at the casts.
        DIDSession.launchNewsletters_aroundBody132((DIDSession) state[0], (DIDOptionalConfigs) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
