/*
 * AspectJ around closure for the two-string startNewLaunchEvent variant; run proceeds into its
 * body on the tracker in state[0] and returns the result.
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure19 extends AroundClosure {

    public DIDTracker$AjcClosure19(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Layout: tracker, two strings, boxed flag unboxed via Conversions, then the join point
        // last.
        return DIDTracker.startNewLaunchEvent_aroundBody18((DIDTracker) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]), (org.aspectj.lang.JoinPoint) state[4]);
    }
}
