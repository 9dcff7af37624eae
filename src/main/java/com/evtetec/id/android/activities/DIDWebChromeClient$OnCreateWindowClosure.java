package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-closure that unboxes the two captured booleans, calls
 * DIDWebChromeClient.onCreateWindowBody with client, view, flags, message and join point in that
 * order, and boxes its boolean result.
 */
public class DIDWebChromeClient$OnCreateWindowClosure extends AroundClosure {
  public DIDWebChromeClient$OnCreateWindowClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    return Conversions.booleanObject(DIDWebChromeClient.onCreateWindowBody((DIDWebChromeClient)args[0], (WebView)args[1], Conversions.booleanValue(args[2]), Conversions.booleanValue(args[3]), (Message)args[4], (org.aspectj.lang.JoinPoint)args[5]));
  }
}
