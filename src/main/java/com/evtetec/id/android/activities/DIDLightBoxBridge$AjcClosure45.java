package com.evtetec.id.android.activities;

import i.b.b.a.a;

public class DIDLightBoxBridge$AjcClosure45 extends a {
    public DIDLightBoxBridge$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null in slot zero passes the cast and reaches reauthSuccess_aroundBody44 unchanged.
        DIDLightBoxBridge.reauthSuccess_aroundBody44((DIDLightBoxBridge) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
