package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure149 extends a {
    public DIDSession$AjcClosure149(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Four slots: session, success callback, failure callback, then i.b.a.a; the closure
        // returns null.
        DIDSession.getEditableProfileFields_aroundBody148((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
