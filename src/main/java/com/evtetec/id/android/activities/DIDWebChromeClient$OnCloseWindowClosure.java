/*
 * AspectJ around-closure that ignores its run argument and calls
 * DIDWebChromeClient.onCloseWindowBody with the captured state, cast in the order client, window,
 * join point.
 */
package com.evtetec.id.android.activities;

import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDWebChromeClient$OnCloseWindowClosure extends AroundClosure {
  public DIDWebChromeClient$OnCloseWindowClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    DIDWebChromeClient.onCloseWindowBody((DIDWebChromeClient)args[0], (WebView)args[1], (org.aspectj.lang.JoinPoint)args[2]);
    return null;
  }
}
