package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class ImprovedGuestControllerResponse$AjcClosure7 extends a {
    public ImprovedGuestControllerResponse$AjcClosure7(Object[] args) {
        super(args);
    }

    /**
     * Runs hasData's body. state[0] is the instance and state[1] the join point, as hasData builds
     * them.
     */
    public Object run(Object[] args) {
        return b_2.a(ImprovedGuestControllerResponse.hasDataBody_aroundBody6((ImprovedGuestControllerResponse) this.state[0], (i.b.a.a) this.state[1]));
    }
}
