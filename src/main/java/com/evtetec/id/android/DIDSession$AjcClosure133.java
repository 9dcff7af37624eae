package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure133 extends a {
    public DIDSession$AjcClosure133(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Configs come before the String here; DIDSession$AjcClosure139 takes them in reverse
        // order.
        DIDSession.launchNewsletters_aroundBody132((DIDSession) state[0], (DIDOptionalConfigs) state[1], (String) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
