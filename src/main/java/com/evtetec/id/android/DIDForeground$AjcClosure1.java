package com.evtetec.id.android;

import android.content.Context;

import i.b.b.a.a;

/**
 * Runs initBody with the context and join point in the order init packed them; args is ignored.
 */
public class DIDForeground$AjcClosure1 extends a {
  public DIDForeground$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    Context context = (Context) state[0];
    i.b.a.a joinPoint = (i.b.a.a) state[1];
    return DIDForeground.initBody(context, joinPoint);
  }
}
