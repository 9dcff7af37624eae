/*
 * Lets the aspect runtime run DIDDisplayName's presence check: run reads the instance from state
 * slot 0 and the join point from slot 1, then boxes the boolean result.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDDisplayName$AjcClosure1 extends AroundClosure {
  public DIDDisplayName$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.booleanObject(DIDDisplayName.hasDisplayName_aroundBody0((DIDDisplayName)state[0], (org.aspectj.lang.JoinPoint)state[1]));
  }
}
