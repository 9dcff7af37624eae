package com.evtetec.id.android.external;

import i.b.b.a.a;

public class DIDExternalData$AjcClosure13 extends a {
  public DIDExternalData$AjcClosure13(Object[] args) {
    super(args);
  }

  /**
   * Reads the stored state, not args: instance, then tjp0; returns the email.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDExternalData.getEmailBody((DIDExternalData)state[0], (i.b.a.a)state[1]);
  }
}
