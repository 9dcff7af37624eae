/*
 * AspectJ around closure that resumes correlationIdForNewTimedEvent for a name and flag on the
 * tracker in state[0], returning the body's result to the advice.
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure13 extends AroundClosure {

    public DIDTracker$AjcClosure13(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order tracker, name, boxed flag, join point must match how the state array was
        // filled.
        return DIDTracker.correlationIdForNewTimedEvent_aroundBody12((DIDTracker) state[0], (String) state[1], Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
    }
}
