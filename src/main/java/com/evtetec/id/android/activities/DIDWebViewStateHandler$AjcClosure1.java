/*
 * AspectJ around-closure through which the invocation-count aspect runs the real message handling;
 * its state holds the handler, message and join point, and it returns null because handling
 * returns nothing.
 */
package com.evtetec.id.android.activities;

import android.os.Message;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDWebViewStateHandler$AjcClosure1 extends AroundClosure {

    public DIDWebViewStateHandler$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDWebViewStateHandler.handleMessageImpl((DIDWebViewStateHandler) state[0],
                (Message) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
