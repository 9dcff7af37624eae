/*
 * Lets the aspect runtime run the display name read, casting state slots 0 and 1 to the instance
 * and join point and returning the string unchanged.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDDisplayName$AjcClosure7 extends AroundClosure {
  public DIDDisplayName$AjcClosure7(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    return DIDDisplayName.getDisplayName_aroundBody6((DIDDisplayName)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
