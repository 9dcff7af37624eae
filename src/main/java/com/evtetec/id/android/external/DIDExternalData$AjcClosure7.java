package com.evtetec.id.android.external;

import i.b.b.a.a;

public class DIDExternalData$AjcClosure7 extends a {
  public DIDExternalData$AjcClosure7(Object[] args) {
    super(args);
  }

  /**
   * Reads the stored state, not args: instance, then tjp0; returns the namespace.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDExternalData.getNamespaceBody((DIDExternalData)state[0], (i.b.a.a)state[1]);
  }
}
