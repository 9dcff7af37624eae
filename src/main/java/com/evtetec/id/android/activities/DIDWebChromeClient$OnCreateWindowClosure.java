package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Slots follow onCreateWindow's array: client, view, isDialog, isUserGesture, resultMsg, join
 * point.
 */
public class DIDWebChromeClient$OnCreateWindowClosure extends a {
  public DIDWebChromeClient$OnCreateWindowClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    return b_2.a(DIDWebChromeClient.onCreateWindowBody((DIDWebChromeClient)args[0], (WebView)args[1], b_2.b(args[2]), b_2.b(args[3]), (Message)args[4], (i.b.a.a)args[5]));
  }
}
