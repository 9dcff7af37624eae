package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDLightBoxBridge$AjcClosure33 extends a {
    public DIDLightBoxBridge$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots one and two both pass through b_2.b, and their order must match the parameters.
        DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody32((DIDLightBoxBridge) state[0], b_2.b(state[1]), b_2.b(state[2]), (i.b.a.a) state[3]);
        return null;
    }
}
