package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that calls DIDWebView.loadJSBody with the captured view, script and join
 * point, returning null.
 */
public class DIDWebView$LoadJsClosure extends AroundClosure {
  public DIDWebView$LoadJsClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    DIDWebView.loadJSBody((DIDWebView)args[0], (String)args[1], (org.aspectj.lang.JoinPoint)args[2]);
    return null;
  }
}
