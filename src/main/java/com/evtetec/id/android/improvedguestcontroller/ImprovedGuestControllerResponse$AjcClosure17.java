package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class ImprovedGuestControllerResponse$AjcClosure17 extends a {
    public ImprovedGuestControllerResponse$AjcClosure17(Object[] args) {
        super(args);
    }

    /**
     * Runs getStatusCode's body. state[0] is the instance and state[1] the join point, as
     * getStatusCode builds them.
     */
    public Object run(Object[] args) {
        return b_2.c(ImprovedGuestControllerResponse.getStatusCodeBody_aroundBody16((ImprovedGuestControllerResponse) this.state[0], (i.b.a.a) this.state[1]));
    }
}
