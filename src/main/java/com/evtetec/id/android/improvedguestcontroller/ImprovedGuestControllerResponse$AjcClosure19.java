package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerResponse$AjcClosure19 extends a {
    public ImprovedGuestControllerResponse$AjcClosure19(Object[] args) {
        super(args);
    }

    /**
     * Runs getRawResponse's body. state[0] is the instance and state[1] the join point.
     */
    public Object run(Object[] args) {
        return ImprovedGuestControllerResponse.getRawResponseBody_aroundBody18((ImprovedGuestControllerResponse) this.state[0], (i.b.a.a) this.state[1]);
    }
}
