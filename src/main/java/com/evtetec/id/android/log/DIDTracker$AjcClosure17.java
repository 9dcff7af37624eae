/*
 * AspectJ around closure that resumes startNewLaunchEvent with one string and a flag on the
 * tracker in state[0], handing back the body's return value.
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTracker$AjcClosure17 extends AroundClosure {

    public DIDTracker$AjcClosure17(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments come from the captured state, never from run's own parameter.
        return DIDTracker.startNewLaunchEvent_aroundBody16((DIDTracker) state[0], (String) state[1], Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
    }
}
