package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure137 extends a {
    public DIDSession$AjcClosure137(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Three slots only: session, String and i.b.a.a, with no configs slot in this form.
        DIDSession.launchNewsletters_aroundBody136((DIDSession) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
