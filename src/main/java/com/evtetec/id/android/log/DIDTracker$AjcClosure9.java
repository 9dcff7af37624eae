/*
 * AspectJ around closure for the logInstantEvent variant taking three strings and a flag, resumed
 * on the tracker in state[0].
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure9 extends AroundClosure {

    public DIDTracker$AjcClosure9(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The join point sits last, at state[5], after the boxed flag in state[4].
        DIDTracker.logInstantEvent_aroundBody8((DIDTracker) state[0], (String) state[1], (String) state[2], (String) state[3], Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
        return null;
    }
}
