/*
 * Lets the aspect runtime run the error text lookup: run casts state slot 0 to the error code
 * string and slot 1 to the join point, since the static lookup has no instance.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDErrorStrings$AjcClosure1 extends AroundClosure {
  public DIDErrorStrings$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    return DIDErrorStrings.getString_aroundBody0((String)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
