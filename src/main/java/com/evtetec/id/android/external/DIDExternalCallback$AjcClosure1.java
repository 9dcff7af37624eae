/*
 * A closure whose run method takes the callback, the external data and the join point from its
 * saved state array and calls DIDExternalCallback.onExternalDataBody.
 */
package com.evtetec.id.android.external;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalCallback$AjcClosure1 extends AroundClosure {
  public DIDExternalCallback$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalCallback.onExternalDataBody((DIDExternalCallback)state[0], (DIDExternalData)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
