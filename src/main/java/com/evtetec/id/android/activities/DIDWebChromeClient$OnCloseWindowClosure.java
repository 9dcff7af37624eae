package com.evtetec.id.android.activities;

import android.webkit.WebView;

import i.b.b.a.a;

/**
 * Slots match onCloseWindow's array: client, window, join point. The body is void, so null is
 * returned.
 */
public class DIDWebChromeClient$OnCloseWindowClosure extends a {
  public DIDWebChromeClient$OnCloseWindowClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    DIDWebChromeClient.onCloseWindowBody((DIDWebChromeClient)args[0], (WebView)args[1], (i.b.a.a)args[2]);
    return null;
  }
}
