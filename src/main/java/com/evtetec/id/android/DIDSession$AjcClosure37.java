package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure37 extends a {
    public DIDSession$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The no-argument form: only the session and i.b.a.a occupy the state.
        DIDSession.launchLogin_aroundBody36((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
