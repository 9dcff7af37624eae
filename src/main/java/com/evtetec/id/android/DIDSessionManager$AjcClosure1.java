/*
 * AspectJ around-closure that runs the sharedInstance body from its stored state and returns the
 * instance that body produces.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure1 extends AroundClosure {
    public DIDSessionManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // The argument to run is ignored, and only the state given to the constructor is used.
        return DIDSessionManager.sharedInstance_aroundBody0((Context) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
