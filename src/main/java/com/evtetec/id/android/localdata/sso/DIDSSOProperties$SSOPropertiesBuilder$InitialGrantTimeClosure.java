/*
 * Lets the aspect run the builder's initial-grant-time setter body with the value captured when
 * the closure was made.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSSOProperties$SSOPropertiesBuilder$InitialGrantTimeClosure extends AroundClosure {
   public DIDSSOProperties$SSOPropertiesBuilder$InitialGrantTimeClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot 1 holds the time the caller boxed, and Conversions.longValue unboxes it before the
      // setter body stores it.
      return DIDSSOProperties.SSOPropertiesBuilder.initialGrantTimeBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], Conversions.longValue(state[1]), (org.aspectj.lang.JoinPoint)state[2]);
   }
}
