package com.evtetec.id.android.activities;

import android.webkit.JsResult;
import android.webkit.WebView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-closure that calls DIDWebChromeClient.onJsAlertBody with the captured client,
 * view, url, message, JsResult and join point, and returns the result as a boxed Boolean.
 */
public class DIDWebChromeClient$OnJsAlertClosure extends AroundClosure {
  public DIDWebChromeClient$OnJsAlertClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    return Conversions.booleanObject(DIDWebChromeClient.onJsAlertBody((DIDWebChromeClient)args[0], (WebView)args[1], (String)args[2], (String)args[3], (JsResult)args[4], (org.aspectj.lang.JoinPoint)args[5]));
  }
}
