/*
 * Wraps the arguments of getInitializationStrategy in an AspectJ around closure, so that the
 * invocation-count aspect can run the factory's actual selection logic when it proceeds.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestDataInitializationStrategyFactory$AjcClosure1 extends AroundClosure {

   public DIDGuestDataInitializationStrategyFactory$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) throws Throwable {
      Object[] processedState = this.state;
      // Reads the stored state, not the run argument, and casts each slot by position, so the
      // order must match the array that getInitializationStrategy builds.
      return DIDGuestDataInitializationStrategyFactory.getInitializationStrategyBody((Context) processedState[0], (String) processedState[1], (org.aspectj.lang.JoinPoint) processedState[2]);
   }

}
