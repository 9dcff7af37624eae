/*
 * Closure for getJSON. Its run ignores its own argument, unpacks the captured session, configs and
 * join point, and returns the JSONObject built by getJSONBody.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionBase$AjcClosure3 extends AroundClosure {
    public DIDSessionBase$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionBase.getJSONBody((DIDSessionBase) state[0], (DIDOptionalConfigs) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
    }
}
