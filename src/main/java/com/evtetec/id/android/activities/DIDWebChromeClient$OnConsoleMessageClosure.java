package com.evtetec.id.android.activities;

import android.webkit.ConsoleMessage;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Reads this.state, not its parameter. Slots match onConsoleMessage: client, message, join point.
 */
public class DIDWebChromeClient$OnConsoleMessageClosure extends a {
  public DIDWebChromeClient$OnConsoleMessageClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    args = this.state;
    return b_2.a(DIDWebChromeClient.onConsoleMessageBody((DIDWebChromeClient)args[0], (ConsoleMessage)args[1], (i.b.a.a)args[2]));
  }
}
