package com.evtetec.id.android.activities;

import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-closure that unboxes the captured progress value and calls
 * DIDWebChromeClient.onProgressChangedBody with client, view, progress and join point, returning
 * null.
 */
public class DIDWebChromeClient$OnProgressChangedClosure extends AroundClosure {
  public DIDWebChromeClient$OnProgressChangedClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    DIDWebChromeClient.onProgressChangedBody((DIDWebChromeClient)args[0], (WebView)args[1], Conversions.intValue(args[2]), (org.aspectj.lang.JoinPoint)args[3]);
    return null;
  }
}
