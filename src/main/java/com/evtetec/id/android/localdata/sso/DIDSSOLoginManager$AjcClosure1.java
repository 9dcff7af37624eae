package com.evtetec.id.android.localdata.sso;

import android.content.Context;

import i.b.b.a.a;

/**
 * run ignores its argument and reads the inherited state array.
 */
public class DIDSSOLoginManager$AjcClosure1 extends a {
    public DIDSSOLoginManager$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices must match the array built in the DIDSSOLoginManager constructor: manager,
        // context, join point.
        DIDSSOLoginManager.initBody((DIDSSOLoginManager) state[0], (Context) state[1], (i.b.a.a) state[2]);
        return null;
    }
}
