package com.evtetec.id.android.activities;

import android.webkit.WebView;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Slots follow onProgressChanged's array: client, view, progress, join point. The body is void, so
 * run returns null.
 */
public class DIDWebChromeClient$OnProgressChangedClosure extends a {
  public DIDWebChromeClient$OnProgressChangedClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    DIDWebChromeClient.onProgressChangedBody((DIDWebChromeClient)args[0], (WebView)args[1], b_2.d(args[2]), (i.b.a.a)args[3]);
    return null;
  }
}
