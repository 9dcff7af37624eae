package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure125 extends a {
    public DIDSession$AjcClosure125(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Same layout as DIDSession$AjcClosure123: session, then i.b.a.a.
        DIDSession.refreshGuestData_aroundBody124((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
