/*
 * Runs the body of DIDForeground.onActivitySaveInstanceState for the invocation-count aspect. The
 * state array holds the DIDForeground, the activity, the outgoing bundle and the join point in
 * that order, and run passes them on and returns null for the void method.
 */
package com.evtetec.id.android;

import android.app.Activity;
import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDForeground$AjcClosure21 extends AroundClosure {
  public DIDForeground$AjcClosure21(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDForeground target = (DIDForeground) state[0];
    Activity activity = (Activity) state[1];
    Bundle bundle = (Bundle) state[2];
    org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[3];
    DIDForeground.onActivitySaveInstanceStateBody(target, activity, bundle, joinPoint);
    return null;
  }
}
