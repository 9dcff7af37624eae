/*
 * AspectJ around closure that resumes logWebEventForJSONString on the tracker in state[0], passing
 * the JSON text from state[1].
 */
package com.evtetec.id.android.log;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure31 extends AroundClosure {

    public DIDTracker$AjcClosure31(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDTracker.logWebEventForJSONString_aroundBody30((DIDTracker) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        // The body is void, so the closure returns null.
        return null;
    }
}
