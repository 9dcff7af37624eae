/*
 * AspectJ around closure that resumes getTrackerContext for the string key in state[1] on the
 * tracker in state[0], returning the body's value.
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure23 extends AroundClosure {

    public DIDTracker$AjcClosure23(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDTracker.getTrackerContext_aroundBody22((DIDTracker) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    }
}
