/*
 * A closure whose run method takes the callback and the join point from its saved state array and
 * calls DIDExternalCallback.onCancelBody, returning null.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalCallback$AjcClosure3 extends AroundClosure {
  public DIDExternalCallback$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalCallback.onCancelBody((DIDExternalCallback)state[0], (org.aspectj.lang.JoinPoint)state[1]);
    return null;
  }
}
