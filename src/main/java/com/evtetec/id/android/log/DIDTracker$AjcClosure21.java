/*
 * AspectJ around closure that resumes getCurrentTrackerContext on the tracker in state[0] and
 * returns the context it yields to the advice.
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure21 extends AroundClosure {

    public DIDTracker$AjcClosure21(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDTracker.getCurrentTrackerContext_aroundBody20((DIDTracker) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
