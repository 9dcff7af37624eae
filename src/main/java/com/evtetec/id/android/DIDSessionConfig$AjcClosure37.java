/*
 * Closure for the package-private setDoNotDisturb; run casts state[0] to Boolean and passes it
 * with the JoinPoint to setDoNotDisturb_aroundBody36, then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfig$AjcClosure37 extends AroundClosure {
    public DIDSessionConfig$AjcClosure37(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionConfig.setDoNotDisturb_aroundBody36((Boolean) state[0], (JoinPoint) state[1]);
        return null;
    }
}
