/*
 * AspectJ around closure for the single-string logInstantEvent variant, resuming it with the event
 * text and flag on the tracker in state[0].
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure7 extends AroundClosure {

    public DIDTracker$AjcClosure7(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.booleanValue unboxes the flag stored as an object in state[2].
        DIDTracker.logInstantEvent_aroundBody6((DIDTracker) state[0], (String) state[1], Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
