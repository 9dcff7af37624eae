/*
 * Runs the body of DIDForeground.init(Context) for the invocation-count aspect. The state array
 * holds the context and then the join point, and run returns the singleton that initBody yields.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDForeground$AjcClosure1 extends AroundClosure {
  public DIDForeground$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    Context context = (Context) state[0];
    org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[1];
    return DIDForeground.initBody(context, joinPoint);
  }
}
