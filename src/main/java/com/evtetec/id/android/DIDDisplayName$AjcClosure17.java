package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDDisplayName$AjcClosure17 extends a {
  public DIDDisplayName$AjcClosure17(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    // state holds the instance, then the join point, as built by getModeratedStatusDate.
    return b_2.e(DIDDisplayName.getModeratedStatusDate_aroundBody16((DIDDisplayName)state[0], (i.b.a.a)state[1]));
  }
}
