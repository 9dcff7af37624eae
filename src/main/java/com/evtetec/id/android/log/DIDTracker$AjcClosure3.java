/*
 * AspectJ around closure that resumes start on the tracker in state[0], passing the Context held
 * in state[1].
 */
package com.evtetec.id.android.log;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure3 extends AroundClosure {

    public DIDTracker$AjcClosure3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Run's args parameter is unused; the captured state supplies every value, ending with the
        // join point.
        DIDTracker.start_aroundBody2((DIDTracker) state[0], (Context) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
