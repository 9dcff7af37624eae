/*
 * Holds the arguments of getJSONObjectFromResponseSilently for the invocation count aspect. Run
 * reads state as the response, then the join point, and returns the parsing body's result.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.NetworkResponse;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDNetworkResponseUtils$AjcClosure1 extends AroundClosure {
    public DIDNetworkResponseUtils$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        return DIDNetworkResponseUtils.getJSONObjectFromResponseSilentlyImpl((NetworkResponse) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
