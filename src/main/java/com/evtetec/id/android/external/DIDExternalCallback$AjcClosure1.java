package com.evtetec.id.android.external;

import i.b.b.a.a;

public class DIDExternalCallback$AjcClosure1 extends a {
  public DIDExternalCallback$AjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * Reads the stored state, not args: callback, data, then tjp0.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalCallback.onExternalDataBody((DIDExternalCallback)state[0], (DIDExternalData)state[1], (i.b.a.a)state[2]);
    return null;
  }
}
