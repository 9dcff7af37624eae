/*
 * Lets AspectJ around advice resume the do-not-disturb setter of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure121 extends AroundClosure {
    public DIDSession$AjcClosure121(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is cast to the Boolean wrapper, not unboxed, so a null stored there reaches the
        // body as null.
        DIDSession.setDoNotDisturb_aroundBody120((DIDSession) state[0], (Boolean) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
