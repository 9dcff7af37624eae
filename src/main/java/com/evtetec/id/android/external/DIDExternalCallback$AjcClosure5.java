/*
 * A closure whose run method takes the callback, the DIDException and the join point from its
 * saved state array and calls DIDExternalCallback.onErrorBody, returning null.
 */
package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDException;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalCallback$AjcClosure5 extends AroundClosure {
  public DIDExternalCallback$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDExternalCallback.onErrorBody((DIDExternalCallback)state[0], (DIDException)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
