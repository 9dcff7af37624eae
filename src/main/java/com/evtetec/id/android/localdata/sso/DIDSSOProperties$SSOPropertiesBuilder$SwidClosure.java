/*
 * Lets the aspect run the builder's swid setter body, which stores the string from slot 1 on the
 * builder from slot 0 and returns that builder.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SSOPropertiesBuilder$SwidClosure extends AroundClosure {
   public DIDSSOProperties$SSOPropertiesBuilder$SwidClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.swidBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
   }
}
