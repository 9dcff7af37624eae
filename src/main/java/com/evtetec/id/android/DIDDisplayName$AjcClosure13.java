/*
 * Lets the aspect runtime run the proposed status read, unpacking the instance from state slot 0
 * and the join point from slot 1 and returning the string as is.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDDisplayName$AjcClosure13 extends AroundClosure {
  public DIDDisplayName$AjcClosure13(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    return DIDDisplayName.getProposedStatus_aroundBody12((DIDDisplayName)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
