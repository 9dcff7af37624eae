/*
 * Lets the aspect reach the package-name getter body, which reads the field of the instance
 * captured in slot 0.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SsoAppPackageNameClosure extends AroundClosure {
   public DIDSSOProperties$SsoAppPackageNameClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.getSsoAppPackageNameBody((DIDSSOProperties)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
