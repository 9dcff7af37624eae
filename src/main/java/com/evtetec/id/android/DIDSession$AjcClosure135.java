/*
 * Lets AspectJ around advice resume another newsletters launch body taking configs, then a string.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure135 extends AroundClosure {
    public DIDSession$AjcClosure135(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments are read from state in saved order (session, configs, String, JoinPoint), and
        // null is returned since nothing comes back.
        DIDSession.launchNewsletters_aroundBody134((DIDSession) state[0], (DIDOptionalConfigs) state[1], (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
