package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure65 extends a {
    public DIDLightBoxBridge$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order is bridge, String, then i.b.a.a, and it must match how state was filled.
        DIDLightBoxBridge.sendMetrics_aroundBody64((DIDLightBoxBridge) state[0], (String) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
