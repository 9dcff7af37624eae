/*
 * AspectJ around closure that lets advice proceed into the static getInstance body, passing back
 * the instance it returns.
 */
package com.evtetec.id.android.log;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDTracker$AjcClosure1 extends AroundClosure {

    public DIDTracker$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // Reads the values captured at construction, not args: a Context, then the join point.
        Object[] state = this.state;
        return DIDTracker.getInstance_aroundBody0((Context) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
