package com.evtetec.id.android;

import android.content.Context;

import i.b.b.a.a;

public class DIDSession$AjcClosure7 extends a {
    public DIDSession$AjcClosure7(Object[] state) {
        super(state);
    }

    public java.lang.Object run(java.lang.Object[] parameters) {
        Object[] state = this.state;
        // Five slots: DIDSession, Context, DIDSessionDelegate,
        // DIDSession.DIDSilentServiceConnection, then i.b.a.a; order must match.
        DIDSession.init$_aroundBody6((DIDSession) state[0], (Context) state[1], (DIDSessionDelegate) state[2], (DIDSession.DIDSilentServiceConnection) state[3], (i.b.a.a) state[4]);
        return null;
    }
}
