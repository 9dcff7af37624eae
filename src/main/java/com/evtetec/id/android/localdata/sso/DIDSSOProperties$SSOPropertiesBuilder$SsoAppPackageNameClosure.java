/*
 * Lets the aspect run the builder's package-name setter body, taking builder, string and join
 * point from slots 0, 1 and 2 of its state.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SSOPropertiesBuilder$SsoAppPackageNameClosure extends AroundClosure {
   public DIDSSOProperties$SSOPropertiesBuilder$SsoAppPackageNameClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.ssoAppPackageNameBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
   }
}
