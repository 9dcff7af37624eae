package com.evtetec.id.android.log;

import com.evtetec.id.android.DIDOptionalConfigs;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDTracker$AjcClosure11 extends a {

    public DIDTracker$AjcClosure11(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // Six captured values are unpacked in the target's parameter order; state[5] goes through
        // b_2.b instead of a cast.
        DIDTracker.logInstantEvent_aroundBody10((DIDTracker) state[0], (String) state[1], (String) state[2], (String) state[3], (DIDOptionalConfigs) state[4], b_2.b(state[5]), (i.b.a.a) state[6]);
        return null;
    }
}
