package com.evtetec.id.android.improvedguestcontroller;

import e.b.b.k;

import i.b.b.a.a;

public class DIDNetworkResponseUtils$AjcClosure1 extends a {
    public DIDNetworkResponseUtils$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Reads this.state, not objArr. The index order must match the {response, joinPoint} array
        // built by the caller.
        return DIDNetworkResponseUtils.getJSONObjectFromResponseSilentlyImpl((k) this.state[0], (i.b.a.a) this.state[1]);
    }
}
