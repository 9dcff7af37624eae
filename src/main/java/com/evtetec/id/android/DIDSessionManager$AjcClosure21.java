/*
 * AspectJ around-closure that runs the loginSSO body with the manager, two strings, a flag and the
 * join point taken from its stored state.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionManager$AjcClosure21 extends AroundClosure {
    public DIDSessionManager$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // state[3] is stored boxed and is unboxed to a boolean through Conversions.booleanValue.
        DIDSessionManager.loginSSO_aroundBody20((DIDSessionManager) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]), (org.aspectj.lang.JoinPoint) state[4]);
        return null;
    }
}
