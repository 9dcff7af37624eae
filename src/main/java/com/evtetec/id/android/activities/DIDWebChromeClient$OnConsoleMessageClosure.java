package com.evtetec.id.android.activities;

import android.webkit.ConsoleMessage;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-closure that calls DIDWebChromeClient.onConsoleMessageBody with the state
 * captured at construction (client, message, join point) and returns its result as a boxed
 * Boolean.
 */
public class DIDWebChromeClient$OnConsoleMessageClosure extends AroundClosure {
  public DIDWebChromeClient$OnConsoleMessageClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    return Conversions.booleanObject(DIDWebChromeClient.onConsoleMessageBody((DIDWebChromeClient)args[0], (ConsoleMessage)args[1], (org.aspectj.lang.JoinPoint)args[2]));
  }
}
