package com.evtetec.id.android.localdata.sso;

import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;

import i.b.b.a.a;

import org.json.JSONObject;

/**
 * run ignores its argument and reads the inherited state array.
 */
public class DIDSSOLoginManager$AjcClosure3 extends a {
    public DIDSSOLoginManager$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices must match the array built in onSuccessfulSSOLogin: manager, storage strategy,
        // data, join point.
        DIDSSOLoginManager.onSuccessfulSSOLoginBody((DIDSSOLoginManager) state[0],
        (DIDGuestDataStorageStrategy) state[1], (JSONObject) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
