package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerResponse$AjcClosure9 extends a {
    public ImprovedGuestControllerResponse$AjcClosure9(Object[] args) {
        super(args);
    }

    /**
     * Runs getData's body. state[0] is the instance and state[1] the join point.
     */
    public Object run(Object[] args) {
        return ImprovedGuestControllerResponse.getDataBody_aroundBody8((ImprovedGuestControllerResponse) this.state[0], (i.b.a.a) this.state[1]);
    }
}
