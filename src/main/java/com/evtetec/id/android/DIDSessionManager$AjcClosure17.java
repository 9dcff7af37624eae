package com.evtetec.id.android;

import i.b.b.a.a;

/**
 * Runs getEditableProfileFields_aroundBody16. The slots are the instance, success, failure, then
 * state[3].
 */
public class DIDSessionManager$AjcClosure17 extends a {
    public DIDSessionManager$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        DIDSessionManager.getEditableProfileFields_aroundBody16((DIDSessionManager) state[0], (IDIDSessionManager.RequestSuccess) state[1], (IDIDSessionManager.RequestFailure) state[2], (i.b.a.a) state[3]);
        return null;
    }
}
