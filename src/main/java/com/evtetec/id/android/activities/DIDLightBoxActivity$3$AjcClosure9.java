package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Runs onCreateWindowBody and returns its result. The six state slots must follow that method's
 * parameter order.
 */
public class DIDLightBoxActivity$3$AjcClosure9 extends a {
    public DIDLightBoxActivity$3$AjcClosure9(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return b_2.a(DIDLightBoxActivity$3.onCreateWindowBody((DIDLightBoxActivity$3) state[0], (WebView) state[1], b_2.b(state[2]), b_2.b(state[3]), (Message) state[4], (i.b.a.a) state[5]));
    }
}
