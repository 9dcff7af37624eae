package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDDisplayName$AjcClosure3 extends a {
  public DIDDisplayName$AjcClosure3(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    // state holds the instance, then the join point, as built by displayNameEnabled.
    return b_2.a(DIDDisplayName.displayNameEnabled_aroundBody2((DIDDisplayName)state[0], (i.b.a.a)state[1]));
  }
}
