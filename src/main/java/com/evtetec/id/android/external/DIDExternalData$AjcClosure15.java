/*
 * A closure whose run method takes the DIDExternalData and the join point from its saved state and
 * returns getDisplayNameBody's result, the profile displayName.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalData$AjcClosure15 extends AroundClosure {
  public DIDExternalData$AjcClosure15(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDExternalData.getDisplayNameBody((DIDExternalData)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
