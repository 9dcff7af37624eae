package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerResponse$AjcClosure15 extends a {
    public ImprovedGuestControllerResponse$AjcClosure15(Object[] args) {
        super(args);
    }

    /**
     * Runs getHeaders' body. state[0] is the instance and state[1] the join point.
     */
    public Object run(Object[] args) {
        return ImprovedGuestControllerResponse.getHeadersBody_aroundBody14((ImprovedGuestControllerResponse) this.state[0], (i.b.a.a) this.state[1]);
    }
}
