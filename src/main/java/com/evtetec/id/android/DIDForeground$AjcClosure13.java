/*
 * Runs the body of DIDForeground.onActivityPaused for the invocation-count aspect. The state array
 * holds the DIDForeground, the paused activity and the join point in that order, and run returns
 * null because the body is void.
 */
package com.evtetec.id.android;

import android.app.Activity;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDForeground$AjcClosure13 extends AroundClosure {
  public DIDForeground$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDForeground target = (DIDForeground) state[0];
    Activity activity = (Activity) state[1];
    org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
    DIDForeground.onActivityPausedBody(target, activity, joinPoint);
    return null;
  }
}
