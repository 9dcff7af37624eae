package com.evtetec.id.android.external;

import i.b.b.a.a;

public class DIDExternalData$AjcClosure1 extends a {
  public DIDExternalData$AjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * Reads the stored state, not args: the new instance, then tjp0.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalData.initBody((DIDExternalData)state[0], (i.b.a.a)state[1]);
    return null;
  }
}
