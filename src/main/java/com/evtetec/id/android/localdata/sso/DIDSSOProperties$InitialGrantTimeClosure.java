/*
 * Runs the initial-grant-time getter body for the aspect and hands its long result back boxed.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSSOProperties$InitialGrantTimeClosure extends AroundClosure {
   public DIDSSOProperties$InitialGrantTimeClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Conversions.longObject boxes the primitive so it can travel as Object, and the caller
      // unboxes it again.
      return Conversions.longObject(
              DIDSSOProperties.getInitialGrantTimeBody((DIDSSOProperties)state[0], (org.aspectj.lang.JoinPoint)state[1]));
   }
}
