package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure151 extends a {
    public DIDSession$AjcClosure151(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Identical layout to DIDSession$AjcClosure149; a shorter state array throws
        // ArrayIndexOutOfBoundsException.
        DIDSession.getEditableProfileFields_aroundBody150((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
