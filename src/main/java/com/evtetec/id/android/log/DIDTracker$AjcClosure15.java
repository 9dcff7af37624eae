/*
 * AspectJ around closure for the correlationIdForNewTimedEvent variant that also takes
 * DIDOptionalConfigs; run proceeds into that body on the tracker in state[0] and returns its
 * value.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.DIDOptionalConfigs;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure15 extends AroundClosure {

    public DIDTracker$AjcClosure15(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // state[3] is the flag, boxed in the array and unboxed here.
        return DIDTracker.correlationIdForNewTimedEvent_aroundBody14((DIDTracker) state[0], (String) state[1], (DIDOptionalConfigs) state[2], Conversions.booleanValue(state[3]), (org.aspectj.lang.JoinPoint) state[4]);
    }
}
