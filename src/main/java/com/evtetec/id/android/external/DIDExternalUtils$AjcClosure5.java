package com.evtetec.id.android.external;

import i.b.b.a.a;
import i.b.b.a.b_2;

@SuppressWarnings("all")
public class DIDExternalUtils$AjcClosure5 extends a {
    public DIDExternalUtils$AjcClosure5(Object[] args) {
        super(args);
    }

    /**
     * Runs getRequestCode_aroundBody4 with the namespace and join point stored by getRequestCode,
     * in that order.
     */
    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return b_2.c(DIDExternalUtils.getRequestCode_aroundBody4((String) objArr[0], (i.b.a.a) objArr[1]));
    }
}
