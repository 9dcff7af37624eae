/*
 * Lets the aspect runtime run the enabled check: run unpacks the instance and join point from
 * state slots 0 and 1 and boxes the boolean so it can travel as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDDisplayName$AjcClosure3 extends AroundClosure {
  public DIDDisplayName$AjcClosure3(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) throws Throwable {
    Object[] state = this.state;
    return Conversions.booleanObject(DIDDisplayName.displayNameEnabled_aroundBody2((DIDDisplayName)state[0], (org.aspectj.lang.JoinPoint)state[1]));
  }
}
