/*
 * AspectJ around closure that resumes stop on the tracker in state[0] with the Context in
 * state[1], mirroring the closure for start.
 */
package com.evtetec.id.android.log;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure5 extends AroundClosure {

    public DIDTracker$AjcClosure5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDTracker.stop_aroundBody4((DIDTracker) state[0], (Context) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        // Null is returned because the stop body is void.
        return null;
    }
}
