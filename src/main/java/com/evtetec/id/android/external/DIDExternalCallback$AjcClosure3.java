package com.evtetec.id.android.external;

import i.b.b.a.a;

public class DIDExternalCallback$AjcClosure3 extends a {
  public DIDExternalCallback$AjcClosure3(Object[] args) {
    super(args);
  }

  /**
   * Reads the stored state, not args: callback, then tjp0.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalCallback.onCancelBody((DIDExternalCallback)state[0], (i.b.a.a)state[1]);
    return null;
  }
}
