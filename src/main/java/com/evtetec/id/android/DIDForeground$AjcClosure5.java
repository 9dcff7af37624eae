package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Reads target and join point from state; the boolean result is handed back through b_2.a.
 */
public class DIDForeground$AjcClosure5 extends a {
  public DIDForeground$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return b_2.a(
        DIDForeground.isBackgroundBody(
            (DIDForeground) state[0],
            (i.b.a.a) state[1]));
  }
}
