/*
 * AspectJ around-closure through which the invocation-count aspect runs the real content-type
 * logic, unpacking the request and join point from its state array into getBodyContentTypeImpl.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDWebViewLoadRequest$AjcClosure3 extends AroundClosure {

    public DIDWebViewLoadRequest$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDWebViewLoadRequest.getBodyContentTypeImpl(
                (DIDWebViewLoadRequest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
