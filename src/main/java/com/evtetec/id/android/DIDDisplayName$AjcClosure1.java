package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDDisplayName$AjcClosure1 extends a {
  public DIDDisplayName$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // state[0] is the instance and state[1] is the join point, in the order hasDisplayName builds
    // them.
    return b_2.a(DIDDisplayName.hasDisplayName_aroundBody0((DIDDisplayName)state[0], (i.b.a.a)state[1]));
  }
}
