/*
 * A closure whose run method takes the DIDExternalData, the new token string and the join point
 * from its saved state and calls setExternalTokenBody.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure5 extends AroundClosure {
  public DIDExternalData$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalData.setExternalTokenBody((DIDExternalData)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
