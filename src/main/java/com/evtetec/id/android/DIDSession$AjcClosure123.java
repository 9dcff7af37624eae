package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure123 extends a {
    public DIDSession$AjcClosure123(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State comes from the constructor's array; the args passed to run are ignored.
        DIDSession.refreshGuestData_aroundBody122((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
