package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure33 extends a {
    public DIDSession$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Three slots: session, configs, then i.b.a.a; a null configs slot casts fine.
        DIDSession.launchLogin_aroundBody32((DIDSession) state[0], (DIDOptionalConfigs) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
