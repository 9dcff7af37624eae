/*
 * AspectJ around closure that resumes setOptionalConfigData on the tracker in state[0] with the
 * DIDOptionalConfigs stored in state[1].
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.DIDOptionalConfigs;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure33 extends AroundClosure {

    public DIDTracker$AjcClosure33(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run declares no throws clause, which compiles only because this body declares no checked
        // exceptions.
        DIDTracker.setOptionalConfigData_aroundBody32((DIDTracker) state[0], (DIDOptionalConfigs) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
