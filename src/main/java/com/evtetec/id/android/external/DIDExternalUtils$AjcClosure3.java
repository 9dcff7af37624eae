/*
 * Runs the getSupportedExternalsQuery body with the stored context and join point.
 */
package com.evtetec.id.android.external;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class DIDExternalUtils$AjcClosure3 extends AroundClosure {
    public DIDExternalUtils$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] objArr = this.state;
        // The slot order, context then join point, must match the args array packed in
        // getSupportedExternalsQuery.
        return DIDExternalUtils.getSupportedExternalsQuery_aroundBody2((Context) objArr[0], (org.aspectj.lang.JoinPoint) objArr[1]);
    }
}
