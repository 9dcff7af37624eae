package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDDisplayName$AjcClosure11 extends a {
  public DIDDisplayName$AjcClosure11(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    // state holds the instance, then the join point, as built by getGenerationPrefix.
    return DIDDisplayName.getGenerationPrefix_aroundBody10((DIDDisplayName)state[0], (i.b.a.a)state[1]);
  }
}
