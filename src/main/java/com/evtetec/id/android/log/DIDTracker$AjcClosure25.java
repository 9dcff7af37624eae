/*
 * AspectJ around closure that resumes trackError on the tracker in state[0] with the four strings
 * held in state[1] to state[4].
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure25 extends AroundClosure {

    public DIDTracker$AjcClosure25(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDTracker.trackError_aroundBody24((DIDTracker) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (org.aspectj.lang.JoinPoint) state[5]);
        // The body returns nothing, so run returns null.
        return null;
    }
}
