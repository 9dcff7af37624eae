package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDGuestProfileStringProperty$AjcClosure7 extends a {
    public DIDGuestProfileStringProperty$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the value, name, isRequired, isEditable array. Slot 3 goes
        // back through b_2.b to restore isRequired.
        DIDGuestProfileStringProperty.init$_aroundBody6((DIDGuestProfileStringProperty) this.state[0], (String) this.state[1], (String) this.state[2], b_2.b(this.state[3]), (String) this.state[4], (i.b.a.a) this.state[5]);
        return null;
    }
}
