/*
 * Around closure for getCallback. It passes the stored instance to getCallbackBody and returns its
 * callback string, which may be null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$AjcClosure7 extends AroundClosure {

   public DIDLocalData$AjcClosure7(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      return DIDLocalData.getCallbackBody((DIDLocalData) processedState[0], (org.aspectj.lang.JoinPoint) processedState[1]);
   }

}
