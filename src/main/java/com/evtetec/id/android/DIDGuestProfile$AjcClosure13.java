package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs the toGuestControllerJSON body. state holds the instance, then the join point.
 */
public class DIDGuestProfile$AjcClosure13 extends a {
    public DIDGuestProfile$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfile.toGuestControllerJSON_aroundBody12((DIDGuestProfile) state[0], (i.b.a.a) state[1]);
    }
}
