/*
 * Reports a login outcome as a boxed Boolean, so an implementer must handle null before unboxing
 * it.
 */
package com.evtetec.hkdlprofile.apiHelper;

public interface HybridLoginResultListener {
  void onHybridLoginResult(Boolean isLoginSuccess);
}
