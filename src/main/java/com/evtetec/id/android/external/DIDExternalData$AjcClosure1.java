/*
 * A closure whose run method takes the DIDExternalData and the join point from its saved state and
 * calls initBody, which creates the empty profile.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure1 extends AroundClosure {
  public DIDExternalData$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalData.initBody((DIDExternalData)state[0], (org.aspectj.lang.JoinPoint)state[1]);
    return null;
  }
}
