package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class ImprovedGuestControllerResponse$AjcClosure5 extends a {
    public ImprovedGuestControllerResponse$AjcClosure5(Object[] args) {
        super(args);
    }

    /**
     * Runs isConnectivityError's body. state[0] is the instance and state[1] the join point, as
     * that method builds them.
     */
    public Object run(Object[] args) {
        return b_2.a(ImprovedGuestControllerResponse.isConnectivityErrorBody_aroundBody4((ImprovedGuestControllerResponse) this.state[0], (i.b.a.a) this.state[1]));
    }
}
