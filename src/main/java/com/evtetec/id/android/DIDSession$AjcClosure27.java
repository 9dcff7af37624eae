package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure27 extends a {
    public DIDSession$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Mirrors DIDSession$AjcClosure25; the session must stay in slot 0.
        DIDSession.stop_aroundBody26((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
