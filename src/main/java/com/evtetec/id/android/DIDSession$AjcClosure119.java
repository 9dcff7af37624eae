/*
 * Lets AspectJ around advice resume the getUNID body of a DIDSession.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure119 extends AroundClosure {
    public DIDSession$AjcClosure119(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Whatever getUNID_aroundBody118 returns is handed straight back to the advice, without
        // conversion.
        return DIDSession.getUNID_aroundBody118((DIDSession) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
