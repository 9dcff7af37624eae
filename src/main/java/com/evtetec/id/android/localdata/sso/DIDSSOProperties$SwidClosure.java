/*
 * Lets the aspect reach the swid getter body, which returns the field of the instance captured in
 * slot 0.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SwidClosure extends AroundClosure {
   public DIDSSOProperties$SwidClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.getSwidBody((DIDSSOProperties)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
