package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs loginSSO_aroundBody20. state[3] passes through b_2.b before the call.
 */
public class DIDSessionManager$AjcClosure21 extends a {
    public DIDSessionManager$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.loginSSO_aroundBody20((DIDSessionManager) state[0], (String) state[1], (String) state[2], b_2.b(state[3]), (i.b.a.a) state[4]);
        return null;
    }
}
