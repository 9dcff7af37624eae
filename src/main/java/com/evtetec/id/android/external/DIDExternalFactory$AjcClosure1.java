package com.evtetec.id.android.external;

import i.b.b.a.a;
import i.b.b.a.b_2;

@SuppressWarnings("all")
public class DIDExternalFactory$AjcClosure1 extends a {
    public DIDExternalFactory$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks the stored arguments in the order createExternal packed them: request code, then
     * join point.
     */
    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        return DIDExternalFactory.createExternal_aroundBody0(b_2.d(objArr[0]), (i.b.a.a) objArr[1]);
    }
}
