/*
 * Runs the getSupportedExternals body with the context and join point stored when the call was
 * intercepted.
 */
package com.evtetec.id.android.external;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class DIDExternalUtils$AjcClosure1 extends AroundClosure {
    public DIDExternalUtils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] objArr = this.state;
        // Checked exceptions from the body pass straight through, because run declares Throwable.
        return DIDExternalUtils.getSupportedExternals_aroundBody0((Context) objArr[0], (org.aspectj.lang.JoinPoint) objArr[1]);
    }
}
