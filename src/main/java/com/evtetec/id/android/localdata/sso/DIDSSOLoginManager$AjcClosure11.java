package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

/**
 * run ignores its argument and reads the inherited state array.
 */
public class DIDSSOLoginManager$AjcClosure11 extends a {
    public DIDSSOLoginManager$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices must match the array built in sendSuccessfulSSOLogoutResponse: manager, join
        // point.
        DIDSSOLoginManager.sendSuccessfulSSOLogoutResponseBody((DIDSSOLoginManager) state[0], (i.b.a.a) state[1]);
        return null;
    }
}
