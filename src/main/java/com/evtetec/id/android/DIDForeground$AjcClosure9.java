/*
 * Runs the body of DIDForeground.removeListener for the invocation-count aspect. The state array
 * holds the DIDForeground, the listener to remove and the join point in that order, and run
 * returns null because removeListenerBody is void.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDForeground$AjcClosure9 extends AroundClosure {
  public DIDForeground$AjcClosure9(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDForeground target = (DIDForeground) state[0];
    DIDForeground.Listener listener = (DIDForeground.Listener) state[1];
    org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
    DIDForeground.removeListenerBody(target, listener, joinPoint);
    return null;
  }
}
