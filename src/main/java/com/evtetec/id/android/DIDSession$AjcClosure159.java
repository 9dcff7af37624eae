package com.evtetec.id.android;

import android.content.SharedPreferences;

import i.b.b.a.a;

public class DIDSession$AjcClosure159 extends a {
    public DIDSession$AjcClosure159(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is a SharedPreferences, not a DIDSession; this body takes no session instance.
        return DIDSession.getAnonymousSWID_aroundBody158((SharedPreferences) state[0], (i.b.a.a) state[1]);
    }
}
