/*
 * Around closure for the message-taking LocalDataException constructor. It passes the exception,
 * enclosing instance and message to an empty initBody.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$LocalDataException$AjcClosure3 extends AroundClosure {

   public DIDLocalData$LocalDataException$AjcClosure3(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      DIDLocalData.LocalDataException.initBody((DIDLocalData.LocalDataException) processedState[0], (DIDLocalData) processedState[1], (String) processedState[2], (org.aspectj.lang.JoinPoint) processedState[3]);
      return null;
   }

}
