package com.evtetec.id.android.external;

import i.b.b.a.a;

public class DIDExternalData$AjcClosure3 extends a {
  public DIDExternalData$AjcClosure3(Object[] args) {
    super(args);
  }

  /**
   * Reads the stored state, not args: instance, new id, then tjp0.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalData.setExternalIdBody((DIDExternalData)state[0], (String)state[1], (i.b.a.a)state[2]);
    return null;
  }
}
