package com.evtetec.id.android.external;

import i.b.b.a.a;

public class DIDExternalData$AjcClosure15 extends a {
  public DIDExternalData$AjcClosure15(Object[] args) {
    super(args);
  }

  /**
   * Reads the stored state, not args: instance, then tjp0; returns the display name.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDExternalData.getDisplayNameBody((DIDExternalData)state[0], (i.b.a.a)state[1]);
  }
}
