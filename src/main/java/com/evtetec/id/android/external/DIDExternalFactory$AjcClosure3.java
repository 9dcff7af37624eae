package com.evtetec.id.android.external;

import i.b.b.a.a;
import i.b.b.a.b_2;

@SuppressWarnings("all")
public class DIDExternalFactory$AjcClosure3 extends a {
    public DIDExternalFactory$AjcClosure3(Object[] args) {
        super(args);
    }

    /**
     * Runs isExternal_aroundBody2 with the request code and join point stored by isExternal, in
     * that order.
     */
    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return b_2.a(DIDExternalFactory.isExternal_aroundBody2(b_2.d(objArr[0]), (i.b.a.a) objArr[1]));
    }
}
