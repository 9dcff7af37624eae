/*
 * Lets AspectJ around advice resume the newsletters launch body that takes only a string.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure137 extends AroundClosure {
    public DIDSession$AjcClosure137(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is the String argument and state[2] the JoinPoint; run returns null when the
        // body completes.
        DIDSession.launchNewsletters_aroundBody136((DIDSession) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
