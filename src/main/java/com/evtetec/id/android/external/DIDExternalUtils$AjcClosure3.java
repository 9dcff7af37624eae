package com.evtetec.id.android.external;

import android.content.Context;

import i.b.b.a.a;

@SuppressWarnings("all")
public class DIDExternalUtils$AjcClosure3 extends a {
    public DIDExternalUtils$AjcClosure3(Object[] args) {
        super(args);
    }

    /**
     * Unpacks the stored arguments in the order getSupportedExternalsQuery packed them: context,
     * then join point.
     */
    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] objArr = this.state;
        return DIDExternalUtils.getSupportedExternalsQuery_aroundBody2((Context) objArr[0], (i.b.a.a) objArr[1]);
    }
}
