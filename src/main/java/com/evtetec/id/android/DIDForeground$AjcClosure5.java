/*
 * Runs the body of DIDForeground.isBackground for the invocation-count aspect. The state array
 * holds the instance and then the join point, and the boolean result is boxed so run can return an
 * Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDForeground$AjcClosure5 extends AroundClosure {
  public DIDForeground$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.booleanObject(
        DIDForeground.isBackgroundBody(
            (DIDForeground) state[0],
            (org.aspectj.lang.JoinPoint) state[1]));
  }
}
