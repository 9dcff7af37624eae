package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure121 extends a {
    public DIDSession$AjcClosure121(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null Boolean in slot 1 casts fine and reaches the body unchanged.
        DIDSession.setDoNotDisturb_aroundBody120((DIDSession) state[0], (Boolean) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
