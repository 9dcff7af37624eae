package com.evtetec.id.android.activities;

import android.webkit.JsResult;
import android.webkit.WebView;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * run ignores its parameter and reads this.state. Slots follow onJsAlert's array: client, view,
 * url, message, result, join point.
 */
public class DIDWebChromeClient$OnJsAlertClosure extends a {
  public DIDWebChromeClient$OnJsAlertClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    return b_2.a(DIDWebChromeClient.onJsAlertBody((DIDWebChromeClient)args[0], (WebView)args[1], (String)args[2], (String)args[3], (JsResult)args[4], (i.b.a.a)args[5]));
  }
}
