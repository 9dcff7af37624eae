package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure13 extends a {
    public DIDSession$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A state array shorter than two slots throws before the body runs.
        DIDSession.clearDefaultOptionalConfigs_aroundBody12((DIDSession) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
