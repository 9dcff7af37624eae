/*
 * A closure whose run method takes the DIDExternalData and the join point from its saved state and
 * returns getLoginInputBody's newly built JSON, or null.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure19 extends AroundClosure {
  public DIDExternalData$AjcClosure19(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDExternalData.getLoginInputBody((DIDExternalData)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
