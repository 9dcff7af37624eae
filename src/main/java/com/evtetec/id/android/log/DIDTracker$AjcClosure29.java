/*
 * AspectJ around closure that resumes logTimedEvent with the event string and flag on the tracker
 * in state[0].
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure29 extends AroundClosure {

    public DIDTracker$AjcClosure29(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The flag is kept boxed in state[2] and unboxed here; the void body means run returns
        // null.
        DIDTracker.logTimedEvent_aroundBody28((DIDTracker) state[0], (String) state[1], Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
