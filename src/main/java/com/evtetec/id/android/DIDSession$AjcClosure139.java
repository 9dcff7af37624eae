package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSession$AjcClosure139 extends a {
    public DIDSession$AjcClosure139(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // String sits in slot 1 and configs in slot 2, the opposite of DIDSession$AjcClosure133.
        DIDSession.launchNewsletters_aroundBody138((DIDSession) state[0], (String) state[1], (DIDOptionalConfigs) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
