/*
 * AspectJ around closure that resumes the logInstantEvent body taking three strings, optional
 * configs and a flag, on the DIDTracker held in state[0].
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.DIDOptionalConfigs;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure11 extends AroundClosure {

    public DIDTracker$AjcClosure11(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The flag is stored boxed, so Conversions.booleanValue unboxes it; null is returned
        // because the body returns nothing.
        DIDTracker.logInstantEvent_aroundBody10((DIDTracker) state[0], (String) state[1], (String) state[2], (String) state[3], (DIDOptionalConfigs) state[4], Conversions.booleanValue(state[5]), (org.aspectj.lang.JoinPoint) state[6]);
        return null;
    }
}
