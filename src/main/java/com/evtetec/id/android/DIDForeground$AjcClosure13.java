package com.evtetec.id.android;

import android.app.Activity;

import i.b.b.a.a;

/**
 * Unpacks target, activity and join point in the order onActivityPaused stored them; the body
 * returns nothing, so null.
 */
public class DIDForeground$AjcClosure13 extends a {
  public DIDForeground$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDForeground target = (DIDForeground) state[0];
    Activity activity = (Activity) state[1];
    i.b.a.a joinPoint = (i.b.a.a) state[2];
    DIDForeground.onActivityPausedBody(target, activity, joinPoint);
    return null;
  }
}
