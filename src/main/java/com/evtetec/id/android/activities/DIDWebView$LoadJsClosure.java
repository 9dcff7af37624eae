package com.evtetec.id.android.activities;

import i.b.b.a.a;

/**
 * Reads this.state. Slots follow loadJS's array: wrapper, script, join point. The body is void, so
 * null is returned.
 */
public class DIDWebView$LoadJsClosure extends a {
  public DIDWebView$LoadJsClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    DIDWebView.loadJSBody((DIDWebView)args[0], (String)args[1], (i.b.a.a)args[2]);
    return null;
  }
}
