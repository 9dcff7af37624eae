/*
 * AspectJ around closure that resumes removeStaleTrackerContexts on the tracker in state[0]; the
 * body takes no arguments besides the join point.
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure27 extends AroundClosure {

    public DIDTracker$AjcClosure27(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDTracker.removeStaleTrackerContexts_aroundBody26((DIDTracker) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        // Returns null since the body is void.
        return null;
    }
}
