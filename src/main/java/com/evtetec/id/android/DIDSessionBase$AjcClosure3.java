package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDSessionBase$AjcClosure3 extends a {
    public DIDSessionBase$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indices follow the getJSON array: instance, configs, join point.
        Object[] state = this.state;
        return DIDSessionBase.getJSONBody((DIDSessionBase) state[0], (DIDOptionalConfigs) state[1],
                (i.b.a.a) state[2]);
    }
}
