package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;
import i.b.b.a.b_2;

import java.util.Map;

import org.json.JSONObject;

public class ImprovedGuestControllerResponse$AjcClosure1 extends a {
    public ImprovedGuestControllerResponse$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Runs the three-argument constructor's body. State order is instance, status code, data,
     * headers, join point, as built there.
     */
    public Object run(Object[] args) {
        ImprovedGuestControllerResponse.initFromParts_aroundBody0((ImprovedGuestControllerResponse) this.state[0], b_2.d(this.state[1]), (JSONObject) this.state[2], (Map) this.state[3], (i.b.a.a) this.state[4]);
        return null;
    }
}
