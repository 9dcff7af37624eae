/*
 * A closure whose run method takes the DIDExternalData and the join point from its saved state and
 * returns getEmailBody's result, the profile email or null.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure13 extends AroundClosure {
  public DIDExternalData$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDExternalData.getEmailBody((DIDExternalData)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
